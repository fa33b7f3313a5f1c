/*
 * Activity base that sets its content from a subclass's binding in onCreate and then hands over to
 * setupViews.
 */
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of the plain (non-Hilt) activities: shows the binding that [createBinding] makes, then calls
 * [setupViews].
 */
abstract class BaseBindingActivity : AppCompatActivity() {

    var binding: ViewBinding? = null

    abstract fun createBinding(): ViewBinding

    open fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is stored before setupViews runs, so subclasses can use it there. It is null
        // before onCreate.
        binding = createBinding().also { setContentView(it.root) }
        setupViews()
    }
}
