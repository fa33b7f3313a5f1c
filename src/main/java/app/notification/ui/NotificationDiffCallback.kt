/*
 * Lets the diff match notifications as the same entry by id, and treats them as unchanged when
 * they are equal.
 */
package app.notification.ui

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.Notification

object NotificationDiffCallback : DiffUtil.ItemCallback<Notification>()   {
    override fun areItemsTheSame(oldItem:Notification, newItem:Notification)        = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem:Notification, newItem:Notification)     = oldItem == newItem
}
