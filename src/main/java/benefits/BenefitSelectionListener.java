package benefits;

/**
 * Told which benefit the member tapped in the benefit list of the claim form.
 */
public interface BenefitSelectionListener {
    void onBenefitSelected(String benefitId);
}
