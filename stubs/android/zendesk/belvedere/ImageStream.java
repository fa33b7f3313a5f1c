// Stand-in for zendesk.belvedere.ImageStream of the Zendesk Belvedere SDK, which is not served;
// it holds only what the app calls (the Fragment's activity).
package zendesk.belvedere;

import androidx.fragment.app.Fragment;

/** Headless fragment of Belvedere's image stream; the app reads only its activity. */
public class ImageStream extends Fragment {
}
