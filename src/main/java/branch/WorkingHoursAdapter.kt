/*
 * RecyclerView adapter with one cell per working-hour entry, showing the entry's name and all of
 * its time ranges as one multi-line text. Callers fill the public items list directly and must
 * notify the adapter themselves. Cells are created as WorkingHoursViewHolder, which
 * onBindViewHolder casts back to.
 */
package branch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Branch
import app.databinding.CellWorkingHoursBinding
import java.util.ArrayList

class WorkingHoursAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<Branch.WorkingHour> = ArrayList<Branch.WorkingHour>()

    override fun getItemCount(): Int = items.size

    /**
     * An Int's hashCode is its own value, so each id equals the position and follows the row, not
     * the entry in it.
     */
    override fun getItemId(position: Int): Long = position.hashCode().toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as WorkingHoursViewHolder
        val workingHour = items[position]
        val name = workingHour.name
        val binding = viewHolder.binding
        if (name != null) {
            binding.tvName.setText(name)
        }
        var timesStr = ""
        val times = workingHour.times
        if (times != null) {
            val iter = times.iterator()
            while (iter.hasNext()) {
                val time = iter.next()
                // A newline goes before every range but the first, so two ranges give "09:00 -
                // 13:00\n16:00 - 22:00".
                if (timesStr.length > 0) {
                    timesStr = timesStr + "\n"
                }
                val from = time.from
                val to = time.to
                timesStr = timesStr + from + " - " + to
            }
        }
        // The text is always set, even when empty, so a null or empty times list still replaces
        // the recycled cell's previous text.
        binding.tvTimes.setText(timesStr)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CellWorkingHoursBinding.inflate(inflater)
        return WorkingHoursViewHolder(binding)
    }
}
