/*
 * Holds a message's title and content behind two read-only getters.
 */
package app.database.entity;

/**
 * 推送消息
 */
public class Message {

    private String title;

    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
