/*
 * Holds four text labels and their LinearLayoutCompat container, plus two public LanguageWords
 * fields. The static inflate method wraps the inflated exchange-points sheet in the
 * PrizeExchangeBinding subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class WordsBinding extends androidx.databinding.ViewDataBinding {

  /**
   * No observable fields, so changes inside LanguageWords are not watched.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  public final ElmerioTextView labelOne;


  public final ElmerioTextView labelTwo;


  public final LinearLayoutCompat container;


  public final ElmerioTextView labelThree;


  public final ElmerioTextView labelFour;

  /**
   * Public and written directly. Assigning it requests no rebind, so call invalidateAll
   * afterwards, and note that it is not kept in step with languageWords.
   */
  public LanguageWords mLanguageWords;

  /** The words the prize exchange dialog reads its texts from. */
  public LanguageWords languageWords;

  /**
   * The container sits between labelTwo and labelThree in the arguments, so keep that position
   * when adding labels.
   */
  public WordsBinding(Object _bindingComponent, View _root, ElmerioTextView labelOne, ElmerioTextView labelTwo, LinearLayoutCompat container, ElmerioTextView labelThree, ElmerioTextView labelFour) {
    super(_bindingComponent, _root, 0);
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.container = container;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  /** Inflates the prize exchange dialog, the layout this binding is used for. */
  public static WordsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The subclass constructor maps the views from the inflated layout. When attachToParent is
    // false, parent only supplies the layout params.
    return new PrizeExchangeBinding(inflater.inflate(R.layout.sheet_fragment_exchange_points, parent, attachToParent));
  }

}
