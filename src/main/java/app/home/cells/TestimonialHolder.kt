package app.home.cells

import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps a TestimonialItem so an adapter reaches it through testimonialView.
 */
class TestimonialHolder(theView: TestimonialItem) : RecyclerView.ViewHolder(theView){

    val testimonialView = theView
}
