package com.belvivio.app.Model;

import O3.m;

import P3.a_2;
import P3.c_2;

public class SymptomsObj {

    @c_2("faqs")
    @a_2
    private m faqs;

    /**
     * Stores the reference as given. A null argument leaves faqs null, and toString then prints
     * faqs = 'null'.
     */
    public SymptomsObj(m faqs) {
        this.faqs = faqs;
    }

    public m getFaqs() {
        return faqs;
    }

    public void setFaqs(m faqs) {
        this.faqs = faqs;
    }

    @Override
    public String toString() {
        return "SymptomsObj{" +
                "faqs = '" + faqs + '\'' +
                '}';
    }

    /**
     * This class is static, so it can be created without a SymptomsObj. Note that the faqs field
     * above is typed m, not Faqs.
     */
    public static class Faqs {
        @a_2
        private String question;

        public Faqs(String question) {
            this.question = question;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

    }

}
