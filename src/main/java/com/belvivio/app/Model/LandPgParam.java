package com.belvivio.app.Model;

/**
 * The first four columns of one "::"-separated record of the landing page reply: the hotline,
 * the claim submission flags, the clinic type flags and a fourth column that no screen reads.
 */
public class LandPgParam {
    private String hotline;
    private String claimSubmitE;
    private String clinicTypeE;
    private String otherE;

    public LandPgParam(String hotline, String claimSubmitE, String clinicTypeE, String otherE) {
        this.hotline = hotline;
        this.claimSubmitE = claimSubmitE;
        this.clinicTypeE = clinicTypeE;
        this.otherE = otherE;
    }

    public String getHotline() {
        return hotline;
    }

    public String getClaimSubmitE() {
        return claimSubmitE;
    }

    public String getClinicTypeE() {
        return clinicTypeE;
    }
}
