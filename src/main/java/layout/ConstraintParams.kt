package layout

import androidx.constraintlayout.widget.ConstraintLayout

/** Layout params of a view inside a ConstraintLayout. */
typealias ConstraintParams = ConstraintLayout.LayoutParams
