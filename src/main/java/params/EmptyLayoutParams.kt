package params

import androidx.recyclerview.widget.RecyclerView

/** Zero-size list-row layout parameters, for rows that take no space. */
class EmptyLayoutParams : RecyclerView.LayoutParams(0, 0)
