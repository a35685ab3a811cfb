// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging, not served by any
// registry): keeps the set of topics this app instance is subscribed to. No push server is reached.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<String>());

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void subscribeToTopic(String topic) {
        topics.add(checkTopic(topic));
    }

    public void unsubscribeFromTopic(String topic) {
        topics.remove(checkTopic(topic));
    }

    private static String checkTopic(String topic) {
        // as the real client: a topic may start with "/topics/"; the name itself is [a-zA-Z0-9-_.~%]{1,900}
        if (topic != null && topic.startsWith("/topics/")) {
            topic = topic.substring("/topics/".length());
        }
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        return topic;
    }
}
