/*
 * Holds one page of a postal-code search reply as Gson reads it. found, totalNumPages and pageNum
 * describe the paging, and results carries one Result per matched entry. Every value in Result
 * stays a String, coordinates included, so callers parse numbers themselves. Both classes take all
 * their fields in a constructor and also offer a getter and setter for each with no checks. Any
 * field may therefore be null after parsing when the reply omits its key.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SgPostalCodeReturnObj {
    /**
     * The Expose marks matter only when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; a plain Gson maps these fields by SerializedName alone
     * either way.
     */
    @Expose
    @SerializedName("found")
    private Integer found;

    @Expose
    @SerializedName("totalNumPages")
    private Integer totalNumPages;

    @Expose
    @SerializedName("pageNum")
    private Integer pageNum;

    /**
     * The list is stored as given and getResults returns this same object, so a change a caller
     * makes to the returned list is seen here too.
     */
    @Expose
    @SerializedName("results")
    private List<Result> results;

    /**
     * Gson does not call this constructor when parsing: with no no-argument constructor it
     * allocates the object and writes the fields by reflection, so logic added here would not run
     * for parsed replies.
     */
    public SgPostalCodeReturnObj(Integer found, Integer totalNumPages, Integer pageNum, List<Result> results) {
        this.found = found;
        this.totalNumPages = totalNumPages;
        this.pageNum = pageNum;
        this.results = results;
    }

    public Integer getFound() {
        return found;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public List<Result> getResults() {
        return results;
    }

    public Integer getTotalNumPages() {
        return totalNumPages;
    }

    public void setFound(Integer found) {
        this.found = found;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public void setTotalNumPages(Integer totalNumPages) {
        this.totalNumPages = totalNumPages;
    }

    /**
     * Result is a static nested class, so it can be created or parsed without an enclosing
     * SgPostalCodeReturnObj instance. Each field name is its JSON key with the first letter
     * lowercased and underscores dropped, e.g. BLK_NO becomes bLKNO.
     */
    public static class Result {
        @Expose
        @SerializedName("SEARCHVAL")
        private String sEARCHVAL;

        @Expose
        @SerializedName("BLK_NO")
        private String bLKNO;

        @Expose
        @SerializedName("ROAD_NAME")
        private String rOADNAME;

        @Expose
        @SerializedName("BUILDING")
        private String bUILDING;

        @Expose
        @SerializedName("ADDRESS")
        private String aDDRESS;

        @Expose
        @SerializedName("POSTAL")
        private String pOSTAL;

        @Expose
        @SerializedName("X")
        private String x;

        @Expose
        @SerializedName("Y")
        private String y;

        /**
         * LATITUDE and LONGITUDE arrive as text, so a caller must parse them itself, e.g. with
         * Double.parseDouble, and handle null or non-numeric values there.
         */
        @Expose
        @SerializedName("LATITUDE")
        private String lATITUDE;

        @Expose
        @SerializedName("LONGITUDE")
        private String lONGITUDE;

        /**
         * This field is separate from lONGITUDE above and has its own SerializedName string. Neither setter
         * touches the other field, so the two can differ or one can be null.
         */
        @Expose
        @SerializedName("LONGTITUDE")
        private String lONGTITUDE;

        /**
         * All eleven arguments are Strings taken by position, so swapping two of them, such as
         * lONGITUDE and lONGTITUDE, still compiles and silently stores each value in the other
         * field.
         */
        public Result(String sEARCHVAL, String bLKNO, String rOADNAME, String bUILDING, String aDDRESS, String pOSTAL, String x, String y, String lATITUDE, String lONGITUDE, String lONGTITUDE) {
            this.sEARCHVAL = sEARCHVAL;
            this.bLKNO = bLKNO;
            this.rOADNAME = rOADNAME;
            this.bUILDING = bUILDING;
            this.aDDRESS = aDDRESS;
            this.pOSTAL = pOSTAL;
            this.x = x;
            this.y = y;
            this.lATITUDE = lATITUDE;
            this.lONGITUDE = lONGITUDE;
            this.lONGTITUDE = lONGTITUDE;
        }

        public String getADDRESS() {
            return aDDRESS;
        }

        public String getBLKNO() {
            return bLKNO;
        }

        public String getBUILDING() {
            return bUILDING;
        }

        public String getLATITUDE() {
            return lATITUDE;
        }

        public String getLONGITUDE() {
            return lONGITUDE;
        }

        /**
         * Reads only the lONGTITUDE field and does not fall back to lONGITUDE when this one is
         * null.
         */
        public String getLONGTITUDE() {
            return lONGTITUDE;
        }

        public String getPOSTAL() {
            return pOSTAL;
        }

        public String getROADNAME() {
            return rOADNAME;
        }

        public String getSEARCHVAL() {
            return sEARCHVAL;
        }

        public String getX() {
            return x;
        }

        public String getY() {
            return y;
        }

        public void setADDRESS(String aDDRESS) {
            this.aDDRESS = aDDRESS;
        }

        public void setBLKNO(String bLKNO) {
            this.bLKNO = bLKNO;
        }

        public void setBUILDING(String bUILDING) {
            this.bUILDING = bUILDING;
        }

        public void setLATITUDE(String lATITUDE) {
           this.lATITUDE = lATITUDE;
        }

        public void setLONGITUDE(String lONGITUDE) {
            this.lONGITUDE = lONGITUDE;
        }

        public void setLONGTITUDE(String lONGTITUDE) {
            this.lONGTITUDE = lONGTITUDE;
        }

        public void setPOSTAL(String pOSTAL) {
            this.pOSTAL = pOSTAL;
        }

        public void setROADNAME(String rOADNAME) {
            this.rOADNAME = rOADNAME;
        }

        public void setSEARCHVAL(String sEARCHVAL) {
            this.sEARCHVAL = sEARCHVAL;
        }

        public void setX(String x) {
            this.x = x;
        }

        public void setY(String y) {
            this.y = y;
        }
    }
}
