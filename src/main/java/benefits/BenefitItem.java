package benefits;

/**
 * One selectable benefit in the benefit list; a tap hands its id to the listener.
 */
public class BenefitItem {
    final String id;
    final String description;
    final BenefitSelectionListener listener;

    public BenefitItem(String id, String description, BenefitSelectionListener listener) {
        this.id = id;
        this.description = description;
        this.listener = listener;
    }
}
