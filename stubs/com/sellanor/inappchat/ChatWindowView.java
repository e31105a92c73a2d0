/*
 * Stand-in for the in-app support chat widget (com.sellanor.inappchat, served by no registry here).
 * Its chat service is not reachable, so the window keeps the conversation on this device: it shows
 * who is chatting, takes typed messages and tells the listener of each new one.
 */
package com.sellanor.inappchat;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.sellanor.inappchat.model.Author;
import com.sellanor.inappchat.model.NewMessageModel;

public class ChatWindowView extends FrameLayout {

    public interface ChatWindowEventsListener {
        void onChatWindowVisibilityChanged(boolean visible);

        void onNewMessage(NewMessageModel newMessage, boolean windowVisible);

        void onStartActivity(Intent intent, int requestCode);
    }

    private ChatWindowConfiguration configuration;
    private ChatWindowEventsListener listener;
    private boolean initialized;
    private TextView header;
    private TextView messages;
    private EditText input;

    public ChatWindowView(Context context) {
        super(context);
    }

    public ChatWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpWindow(ChatWindowConfiguration configuration) {
        this.configuration = configuration;
        if (header != null) {
            header.setText(configuration.visitorName);
        }
    }

    public void setUpListener(ChatWindowEventsListener listener) {
        this.listener = listener;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize() {
        if (configuration == null) {
            throw new IllegalStateException("setUpWindow must be called before initialize");
        }
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(getContext());
        header.setText(configuration.visitorName);
        messages = new TextView(getContext());
        input = new EditText(getContext());
        Button send = new Button(getContext());
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> send(input.getText().toString()));
        column.addView(header);
        column.addView(messages);
        column.addView(input);
        column.addView(send);
        addView(column);
        initialized = true;
    }

    public void showChatWindow() {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onChatWindowVisibilityChanged(true);
        }
    }

    private void send(String text) {
        if (text.trim().isEmpty()) {
            return;
        }
        JsonObject author = new JsonObject();
        author.addProperty("name", configuration.visitorName);
        NewMessageModel message = new NewMessageModel(new Gson().fromJson(author, Author.class), text);
        messages.append(message.getAuthor().getName() + ": " + text + "\n");
        input.setText("");
        if (listener != null) {
            listener.onNewMessage(message, getVisibility() == VISIBLE);
        }
    }
}
