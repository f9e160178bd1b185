/*
 * Part of the Dialogflow stand-in (SessionsClient): stands for the chatbot's agent on
 * the NLU server. Its intents are read from the agent's data file (stubs/dialogflow/agent.json
 * under the working directory, or the file -Dbelvivio.dialogflow.agent names): each intent the
 * chat screen acts on, with training phrases and a reply. A query is matched to the intent whose
 * phrase it is closest to (whole-phrase match first, then word overlap), and to the file's
 * fallback intent when nothing is close enough. Matching ignores case and punctuation.
 */
package com.google.cloud.dialogflow.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class NluAgent {

    /** The agent's data file: -Dbelvivio.dialogflow.agent, else stubs/dialogflow/agent.json. */
    static Path dataFile() {
        String given = System.getProperty("belvivio.dialogflow.agent");
        return given != null ? Paths.get(given) : Paths.get("stubs", "dialogflow", "agent.json");
    }

    private final String fallbackIntent;
    private final String fallbackReply;
    private final double threshold;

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

        Intent(String reply, List<String> phrases) {
            this.reply = reply;
            this.phrases = phrases;
        }
    }

    private final Map<String, Intent> intents = new LinkedHashMap<>();

    NluAgent() {
        this(dataFile());
    }

    NluAgent(Path file) {
        JsonObject agent;
        try {
            agent = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("The Dialogflow stand-in's agent file " + file.toAbsolutePath() + " cannot be read", e);
        }
        JsonObject fallback = agent.getAsJsonObject("fallback");
        fallbackIntent = fallback.get("intent").getAsString();
        fallbackReply = fallback.get("reply").getAsString();
        threshold = agent.get("threshold").getAsDouble();
        for (JsonElement e : agent.getAsJsonArray("intents")) {
            JsonObject intent = e.getAsJsonObject();
            List<String> phrases = new ArrayList<>();
            for (JsonElement p : intent.getAsJsonArray("phrases")) {
                phrases.add(p.getAsString());
            }
            intents.put(intent.get("name").getAsString(), new Intent(intent.get("reply").getAsString(), phrases));
        }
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
        if (best == null || bestScore < threshold) {
            return new Match(fallbackIntent, fallbackReply, 0);
        }
        return new Match(best, intents.get(best).reply, bestScore);
    }
}
