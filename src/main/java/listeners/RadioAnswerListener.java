package listeners;

/**
 * Told when a radio answer of a question list is picked or cleared.
 */
public interface RadioAnswerListener {
    void onAnswerSelected(String answer);

    void onAnswerDeselected(String answer);
}
