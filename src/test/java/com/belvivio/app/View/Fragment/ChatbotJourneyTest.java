package com.belvivio.app.View.Fragment;

import com.belvivio.app.AppDriver;
import com.belvivio.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Area G: the chatbot from home's button, its default topics, and questions answered by the Dialogflow stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatbotJourneyTest {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    private void openChatbot() {
        app.logIn();
        app.run(1000);
        app.click(R.id.btn_chatbot);
        assertTrue(app.runUntil(() -> app.fragment(ChatbotFragment.class) != null));
        app.runUntil(() -> app.shows("virtual assistant"));
        app.run(300);
    }

    private void ask(String question) {
        app.type(R.id.queryEditText, question);
        app.click(R.id.sendBtn);
    }

    @Test
    public void chatbotOpensWithTheWelcomeAndDefaultTopics() {
        openChatbot();
        assertTrue(app.texts().toString(), app.shows("Hi! I am your virtual assistant."));
        assertTrue(app.shows("Claims") && app.shows("Letter of Guarantee (LOG)") && app.shows("Panel Clinic Listing"));
    }

    @Test
    public void aTypedQuestionGetsTheMatchedIntentsAnswer() {
        openChatbot();
        ask("How do I submit a claim?");
        assertTrue(app.runUntil(() -> app.shows("Here is what I can tell you about claims.")));
        assertTrue(app.shows("How do I submit a claim?"));
    }

    @Test
    public void anEmptyQuestionIsRefusedAndAnUnmatchedOneGetsTheFallback() {
        openChatbot();
        ask("   ");
        assertEquals("Please enter your query!", ShadowToast.getTextOfLatestToast());
        ask("What is the weather on Mars?");
        assertTrue(app.runUntil(() -> app.shows("Sorry, I did not get that.")));
        assertFalse(app.shows("Here is what I can tell you"));
    }
}
