/*
 * Keeps a registry of unread-message watchers in registration order. Registering the same watcher
 * twice keeps one entry, and unregistering an unknown watcher does nothing.
 */
package app.ui.message.push

import app.database.entity.Message

/**
 * 未读消息数的观察者
 */
object NotifyManager {

    interface MessageUnreadWatcher {
        fun updateUnread(count: Int, message: Message?)
    }

    private val watchers = LinkedHashSet<MessageUnreadWatcher>()

    @JvmStatic
    fun register(watcher: MessageUnreadWatcher) {
        watchers.add(watcher)
    }

    @JvmStatic
    fun unregister(watcher: MessageUnreadWatcher) {
        watchers.remove(watcher)
    }
}
