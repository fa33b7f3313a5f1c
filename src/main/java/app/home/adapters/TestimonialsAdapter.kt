package app.home.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elmerio.models.HomePageModel.Testimonial
import com.elmerio.models.HomePageModel.TestimonialDesign

import app.home.cells.TestimonialHolder
import app.home.cells.TestimonialItem

class TestimonialsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Testimonial>()

    /** نوع التصميم، الافتراضي Simple */
    var design: TestimonialDesign = TestimonialDesign.Simple

    /** طريقة إنشاء كل عنصر داخل القائمة */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TestimonialHolder(TestimonialItem(parent.context, design))

    /** ربط البيانات بشكل العناصر */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The modulo keeps the index in range if the item count is made larger than items.size,
        // but it throws ArithmeticException when the list is empty.
        val item = items[position % items.size]
        (holder as TestimonialHolder).testimonialView.setData(item)
    }

    /** عدد العناصر الموجودة داخل القائمة */
    override fun getItemCount(): Int {
        return items.size
    }

    /** ترقيم العناصر التي تُعرض داخل القائمة */
    override fun getItemId(position: Int): Long {
        // The ID comes from the item's hash rather than its position, so equal testimonials share
        // an ID.
        return items[position % items.size].hashCode().toLong()
    }
}
