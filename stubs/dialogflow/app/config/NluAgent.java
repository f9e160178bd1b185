/*
 * Part of the Dialogflow stand-in (app.config.SessionsClient): stands for the chatbot's agent on
 * the NLU server. Its intents are the ones the chat screen acts on, each with training phrases and
 * a reply; a query is matched to the intent whose phrase it is closest to (whole-phrase match
 * first, then word overlap), and to "Default Fallback Intent" when nothing is close enough.
 * Matching ignores case and punctuation.
 */
package app.config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class NluAgent {

    static final String FALLBACK = "Default Fallback Intent";
    private static final double THRESHOLD = 0.5;

    /** An intent's name with its reply, or the fallback. */
    static final class Match {
        final String intent;
        final String reply;
        final double confidence;

        Match(String intent, String reply, double confidence) {
            this.intent = intent;
            this.reply = reply;
            this.confidence = confidence;
        }
    }

    private static final class Intent {
        final List<String> phrases;
        final String reply;

        Intent(String reply, String... phrases) {
            this.reply = reply;
            this.phrases = Arrays.asList(phrases);
        }
    }

    private final Map<String, Intent> intents = new LinkedHashMap<>();

    NluAgent() {
        intents.put("Default Welcome Intent", new Intent(
                "Hi! I am your virtual assistant. Pick a topic below or type your question.",
                "hi", "hello", "hey", "good morning", "good afternoon", "good evening"));
        intents.put("Claim", new Intent(
                "Here is what I can tell you about claims.",
                "claim", "claims", "claim form", "submit a claim", "claim status", "reimbursement"));
        intents.put("RequestForLOG", new Intent(
                "I can help you request a Letter of Guarantee.",
                "request log", "request letter of guarantee", "apply for log", "apply for letter of guarantee"));
        intents.put("LOG", new Intent(
                "Here is what I can tell you about the Letter of Guarantee (LOG).",
                "log", "letter of guarantee", "guarantee letter", "emergency", "hospital admission"));
        intents.put("Policy", new Intent(
                "Here is what I can tell you about your policy and benefits.",
                "policy", "benefit", "benefits", "balance", "coverage", "my plan"));
        intents.put("Clinic", new Intent(
                "You can find panel clinics near you.",
                "clinic", "clinics", "panel", "panel clinic", "doctor", "nearby", "listing", "nearest clinic"));
        intents.put("Contact", new Intent(
                "You can reach our customer service team here.",
                "contact", "contact us", "hotline", "call", "email", "customer service"));
        intents.put("Particulars", new Intent(
                "You can view and update your particulars.",
                "particulars", "my particulars", "update my particulars", "my details", "change address", "change phone number"));
        // The chat screen sends this token into the session after ten idle minutes.
        intents.put("Timeout", new Intent(
                "Your chat session has timed out. Say hi to start again.",
                "a70a34f2d2c22dcd95bbe0888e5d7cb62d0f382fdb0a7178e3630df73e38c1e673160a6c31b352ab3eb5613b85938244567a42d119fada9dacc2cdb12fb42e29"));
    }

    private static String normalize(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    private static Set<String> words(String normalized) {
        return new HashSet<>(Arrays.asList(normalized.isEmpty() ? new String[0] : normalized.split(" ")));
    }

    private static double score(String query, String phrase) {
        if (query.equals(phrase)) {
            return 1.0;
        }
        if ((" " + query + " ").contains(" " + phrase + " ")) {
            // a longer phrase found whole says more than a single word
            return 0.6 + 0.3 * Math.min(1.0, phrase.split(" ").length / 3.0);
        }
        Set<String> q = words(query);
        Set<String> p = words(phrase);
        Set<String> both = new HashSet<>(q);
        both.retainAll(p);
        Set<String> either = new HashSet<>(q);
        either.addAll(p);
        return either.isEmpty() ? 0 : (double) both.size() / either.size();
    }

    Match detect(String text) {
        String query = normalize(text);
        String best = null;
        double bestScore = 0;
        for (Map.Entry<String, Intent> intent : intents.entrySet()) {
            for (String phrase : intent.getValue().phrases) {
                double s = score(query, normalize(phrase));
                if (s > bestScore) {
                    bestScore = s;
                    best = intent.getKey();
                }
            }
        }
        if (best == null || bestScore < THRESHOLD) {
            return new Match(FALLBACK, "Sorry, I did not get that. Please pick one of these topics.", 0);
        }
        return new Match(best, intents.get(best).reply, bestScore);
    }
}
