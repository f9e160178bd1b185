/*
 * Maps one JSON object of string values, plus three arrays, onto Java fields through Gson's
 * SerializedName tags, so that a Gson parse can fill an instance and a Gson write can turn it back
 * into JSON. Gson reads and writes the fields directly by reflection, not through the accessors,
 * so the getters and setters serve code that reads values after parsing or builds an instance by
 * hand. No field depends on another: each getter returns its field unchanged and each setter
 * overwrites it, so calls may come in any order. Beyond access, the only behavior is toString,
 * which joins a fixed subset of fields into one string.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds a large set of String values, each paired with the tag given in its SerializedName annotation, plus
 * three lists. Nothing is checked or converted when a value is stored. Any field that is never set
 * stays null, so every getter can return null and callers must handle that. There is only the
 * implicit no-argument constructor. The class does not override equals or hashCode, so two
 * instances holding the same values still compare unequal and hash differently.
 */
public class TeleMedPage {

    /**
     * The tag "telemedicine" is all lower case while the field is teleMedicine, and Gson matches
     * keys case-sensitively. An incoming key spelled "teleMedicine" therefore matches nothing, and
     * this field stays null. Keys that match no field are skipped by Gson's reflective reading
     * rather than rejected, so an incoming object may carry any number of extra entries. Declaring
     * any constructor with parameters would remove the implicit no-argument one that Gson can
     * call, because Java only supplies that constructor when none is written.
     */
    @SerializedName("telemedicine")
    private String teleMedicine;

    /**
     * mobileNumber, mobileNo and the later mobile_number are three separate keys, each backed by
     * its own field and its own getter. An incoming object that carries only "mobileNo" fills that
     * one field and leaves mobileNumber and mobile_number null. No accessor here falls back from
     * one spelling to another, so a caller that accepts any of the three has to check each getter
     * itself. toString prints all three, so the same number can show once and be followed by two
     * 'null' entries.
     */
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("mobileNo")
    private String mobileNo;

    /**
     * emailAddress here and email_address further down are likewise two independent keys. Setting
     * one through its setter does not touch the other, and Gson fills each only from its own key.
     * The accessor names differ only by an underscore and the case of one letter: getEmailAddress
     * against getEmail_address. A call to the wrong one compiles and simply returns the other
     * field, which may be null.
     */
    @SerializedName("emailAddress")
    private String emailAddress;

    /**
     * confirmButton and cancelButton use camelCase in both tag and field, unlike the snake_case
     * run that begins at how_help. The accessor names therefore mix styles, with getCancelButton
     * sorting right next to getCancel_request for the unrelated cancel_request key.
     */
    @SerializedName("confirmButton")
    private String confirmButton;

    @SerializedName("cancelButton")
    private String cancelButton;

    @SerializedName("teleRegistration")
    private String teleRegistration;

    /**
     * teleOTPMessage, enterOTP, incorrectOTP and teleOTPInvalid sit beside OTPExpiresIn,
     * OTPExpired, resendOTP and remainingTries as independent keys. The class holds no counter,
     * timer or flag that links them, so any order in which they are shown or any limit they
     * describe has to be kept by the code that reads these getters.
     */
    @SerializedName("teleOTPMessage")
    private String teleOTPMessage;

    @SerializedName("enterOTP")
    private String enterOTP;

    /**
     * These two field names begin with capitals, so their accessors are getOTPExpiresIn,
     * setOTPExpiresIn, getOTPExpired and setOTPExpired. The SerializedName tags use the same spelling as the
     * fields.
     */
    @SerializedName("OTPExpiresIn")
    private String OTPExpiresIn;

    @SerializedName("OTPExpired")
    private String OTPExpired;

    @SerializedName("resendOTP")
    private String resendOTP;

    /**
     * submit and next produce the short accessors getSubmit and getNext. Each holds one String
     * from its own key and nothing more; there is no shared label table, so two keys with the same
     * text still live in two fields.
     */
    @SerializedName("submit")
    private String submit;

    @SerializedName("incorrectOTP")
    private String incorrectOTP;

    @SerializedName("teleOTPInvalid")
    private String teleOTPInvalid;

    /**
     * remainingTries holds text. Gson's string reading accepts a JSON number and keeps its text,
     * so an incoming 3 arrives as "3", and a JSON true would arrive as "true". To count with it a
     * caller must parse it, for example Integer.parseInt(getRemainingTries()), which throws
     * NumberFormatException when the field is null or holds anything that is not an integer, such
     * as "3.0" or an empty string.
     */
    @SerializedName("remainingTries")
    private String remainingTries;

    @SerializedName("tryAgain")
    private String tryAgain;

    /**
     * Gson builds this list as an ArrayList, keeping the order of the JSON array and converting
     * each element with TeleCountryCodeItem's own mapping. A missing key or a JSON null leaves the
     * field null, while an empty array gives an empty list, so code that only calls isEmpty()
     * throws NullPointerException in the first case. The JSON value has to be an array; an object
     * or a string under "countryCode" makes the Gson parse fail with a JsonSyntaxException instead
     * of leaving this field empty.
     */
    @SerializedName("countryCode")
    private List<TeleCountryCodeItem> countryCode;

    /**
     * The list under "nationality" and the String under "nationality_text" are different keys with
     * different types. getNationality returns the list and getNationality_text returns the text,
     * and neither is derived from the other or checked against it.
     */
    @SerializedName("nationality")
    private List<TeleNationalityItem> nationality;

    /**
     * choosemember keeps an all-lower-case tag and field, as does personalinfo below, so the
     * accessors are getChoosemember and getPersonalinfo with only the first letter raised. An
     * incoming key "chooseMember" or "personalInfo" would match nothing, because the comparison is
     * exact.
     */
    @SerializedName("choosemember")
    private String choosemember;

    @SerializedName("select")
    private String select;

    @SerializedName("personalinfo")
    private String personalinfo;

    @SerializedName("next")
    private String next;

    /**
     * teleConsultation differs from the later teleconsultation_begin key by the case of one letter
     * as well as by the suffix. The two accessors, getTeleConsultation and
     * getTeleconsultation_begin, sort next to each other and return unrelated fields.
     */
    @SerializedName("teleConsultation")
    private String teleConsultation;

    /**
     * consuldoctor is spelled this way in both tag and field. Since Gson compares keys character
     * for character, the incoming object has to use exactly this spelling for getConsuldoctor to
     * return anything but null.
     */
    @SerializedName("consuldoctor")
    private String consuldoctor;

    @SerializedName("teleProfile")
    private String teleProfile;

    @SerializedName("teleHistory")
    private String teleHistory;

    /**
     * Here the field name and the tag differ: Gson reads and writes the key "country", so an
     * incoming "countryList" is ignored, while the accessors getCountryList and setCountryList
     * follow the field name. Elements are built as CountryItem, a type separate from the
     * TeleCountryCodeItem used by countryCode, so passing one list where the other is expected
     * fails to compile. As with countryCode, a missing key leaves null and an empty array leaves
     * an empty list.
     */
    @SerializedName("country")
    private List<CountryItem> countryList;

    /**
     * From how_help to upcoming each tag repeats its field name exactly, snake_case included, and
     * the accessors keep the underscores after the raised first letter, as in getHow_help and
     * setSupervised_art. A FieldNamingPolicy configured on the Gson builder does not change these
     * keys, because an explicit SerializedName takes precedence over any naming policy.
     */
    @SerializedName("how_help")
    private String how_help;

    @SerializedName("supervised_art")
    private String supervised_art;

    @SerializedName("select_art_kit")
    private String select_art_kit;

    @SerializedName("which_brand_kit")
    private String which_brand_kit;

    @SerializedName("enter_art")
    private String enter_art;

    @SerializedName("reason_art")
    private String reason_art;

    @SerializedName("pre_event")
    private String pre_event;

    @SerializedName("rostered_routine")
    private String rostered_routine;

    @SerializedName("referred_by")
    private String referred_by;

    @SerializedName("pre_departure_entering")
    private String pre_departure_entering;

    @SerializedName("pre_departure_leaving")
    private String pre_departure_leaving;

    @SerializedName("next_art")
    private String next_art;

    @SerializedName("any_signs")
    private String any_signs;

    @SerializedName("example_symptoms")
    private String example_symptoms;

    @SerializedName("sore_throat")
    private String sore_throat;

    @SerializedName("cough")
    private String cough;

    @SerializedName("fever")
    private String fever;

    @SerializedName("runny_nose")
    private String runny_nose;

    /**
     * no and yes hold text, not booleans. Gson's string reading turns a JSON true under "yes" into
     * the String "true", so getYes never returns a Boolean, and a test such as if (getYes()) does
     * not compile. Comparing it with a truth value needs Boolean.parseBoolean or equals on the
     * text, and Boolean.parseBoolean returns false for null rather than throwing.
     */
    @SerializedName("no")
    private String no;

    @SerializedName("yes")
    private String yes;

    /**
     * seen_by_doctor here and seenByDoctor in the Expose block are two keys. An incoming object
     * with one of them fills only the matching field, and getSeen_by_doctor and getSeenByDoctor
     * read different storage.
     */
    @SerializedName("seen_by_doctor")
    private String seen_by_doctor;

    @SerializedName("redirected_tele_consult")
    private String redirected_tele_consult;

    @SerializedName("got_it")
    private String got_it;

    @SerializedName("art_supervisor")
    private String art_supervisor;

    @SerializedName("by_proceeding")
    private String by_proceeding;

    @SerializedName("sg_resident")
    private String sg_resident;

    @SerializedName("your_destination")
    private String your_destination;

    @SerializedName("your_appointment")
    private String your_appointment;

    @SerializedName("you_prepared")
    private String you_prepared;

    @SerializedName("departure_details")
    private String departure_details;

    @SerializedName("destination")
    private String destination;

    /**
     * date and time are plain Strings with no format rule. Nothing here parses them, so a value
     * that no date parser would accept is stored as readily as a valid one. Any conversion to
     * java.time types, and the DateTimeParseException it can raise, has to happen outside this
     * class.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("time")
    private String time;

    @SerializedName("upload_travel")
    private String upload_travel;

    @SerializedName("ensure_departure")
    private String ensure_departure;

    @SerializedName("upload")
    private String upload;

    @SerializedName("take_photo")
    private String take_photo;

    @SerializedName("upload_passport")
    private String upload_passport;

    @SerializedName("ensure_personal_details")
    private String ensure_personal_details;

    @SerializedName("please_choose_supervisor")
    private String please_choose_supervisor;

    @SerializedName("search_supervisor")
    private String search_supervisor;

    @SerializedName("earliest_at")
    private String earliest_at;

    @SerializedName("view_profile")
    private String view_profile;

    @SerializedName("select_time")
    private String select_time;

    @SerializedName("confirmation_payment")
    private String confirmation_payment;

    @SerializedName("review_following")
    private String review_following;

    @SerializedName("selected_schedule")
    private String selected_schedule;

    @SerializedName("before_proceeding_appointment")
    private String before_proceeding_appointment;

    @SerializedName("unopened_art")
    private String unopened_art;

    @SerializedName("do_not_open")
    private String do_not_open;

    @SerializedName("suitable_location")
    private String suitable_location;

    @SerializedName("find_a_table")
    private String find_a_table;

    @SerializedName("physical_id")
    private String physical_id;

    @SerializedName("proof_identification")
    private String proof_identification;

    /**
     * consultation is one of several keys built on the same word: consultations, consultation_fee,
     * consultation_fees_lower, consultation_details, consultation_completed and
     * completed_consultation are all separate fields, and the last two differ only in word order.
     * Each needs its own accessor call; as far as this class is concerned, none is a plural or
     * alias of another.
     */
    @SerializedName("consultation")
    private String consultation;

    @SerializedName("supervisor")
    private String supervisor;

    @SerializedName("service")
    private String service;

    @SerializedName("time_schedule")
    private String time_schedule;

    @SerializedName("patient_name")
    private String patient_name;

    @SerializedName("consultation_fee")
    private String consultation_fee;

    /**
     * gst_7, total and the other fields with amount-like names are Strings, so the + operator
     * joins them instead of adding: getConsultation_fee() + getGst_7() with values "10" and "5"
     * yields "105", not 15. Arithmetic needs an explicit parse such as new BigDecimal(text), which
     * throws NumberFormatException on text that is not a number and NullPointerException on null.
     * The digit in gst_7 is only a character of the key.
     */
    @SerializedName("gst_7")
    private String gst_7;

    @SerializedName("total")
    private String total;

    @SerializedName("pay_with_debit")
    private String pay_with_debit;

    /**
     * visit_id is stored as text like every other value here. A value given as the JSON number
     * 1024 arrives as "1024", and one with leading zeros keeps them only if it was sent as a JSON
     * string.
     */
    @SerializedName("appointment_booked_successfully")
    private String appointment_booked_successfully;

    @SerializedName("visit_id")
    private String visit_id;

    @SerializedName("return_to_homepage")
    private String return_to_homepage;

    @SerializedName("add_to_calendar")
    private String add_to_calendar;

    /**
     * The digits in appointment_10min are only characters of the key and of the accessor
     * getAppointment_10min. The class stores whatever String arrives and attaches no meaning to
     * them.
     */
    @SerializedName("appointment_10min")
    private String appointment_10min;

    @SerializedName("before_we_start")
    private String before_we_start;

    /**
     * provide_address, house_block_no, street_no_name, unit_no and country_postal are separate
     * pieces of text with no joined form. Building one address line means reading each getter and
     * handling any that are null; string concatenation would otherwise insert the text "null".
     */
    @SerializedName("provide_address")
    private String provide_address;

    @SerializedName("house_block_no")
    private String house_block_no;

    @SerializedName("street_no_name")
    private String street_no_name;

    @SerializedName("unit_no")
    private String unit_no;

    @SerializedName("country_postal")
    private String country_postal;

    @SerializedName("same_as_delivery")
    private String same_as_delivery;

    /**
     * waiting_room, see_art_supervisor, teleconsultation_begin and stay_waiting_room_art are
     * independent keys; nothing in this class tracks which of them applies at a given moment.
     */
    @SerializedName("waiting_room")
    private String waiting_room;

    @SerializedName("see_art_supervisor")
    private String see_art_supervisor;

    @SerializedName("teleconsultation_begin")
    private String teleconsultation_begin;

    @SerializedName("stay_waiting_room_art")
    private String stay_waiting_room_art;

    @SerializedName("consultation_completed")
    private String consultation_completed;

    @SerializedName("related_consultation")
    private String related_consultation;

    @SerializedName("view_consultation")
    private String view_consultation;

    @SerializedName("consultation_details")
    private String consultation_details;

    @SerializedName("completed_consultation")
    private String completed_consultation;

    @SerializedName("digital_consultation")
    private String digital_consultation;

    @SerializedName("pending_medication")
    private String pending_medication;

    /**
     * completed is a one-word key distinct from completed_consultation, consultation_completed and
     * the later completedConsultation. Each of the four is read through its own getter.
     */
    @SerializedName("completed")
    private String completed;

    @SerializedName("time_created")
    private String time_created;

    @SerializedName("consultation_fees_lower")
    private String consultation_fees_lower;

    @SerializedName("prescription")
    private String prescription;

    @SerializedName("buy_medicine")
    private String buy_medicine;

    @SerializedName("purchase_medicine")
    private String purchase_medicine;

    /**
     * prescription and prescription_lower, like consultation_fee and consultation_fees_lower, are
     * separate keys. The class does no case conversion between them, so getPrescription_lower
     * returns only what arrived under that key, not a lowered copy of getPrescription.
     */
    @SerializedName("prescription_lower")
    private String prescription_lower;

    /**
     * total, total_amount, total_bill, total_amount_pay and the later totalIncludingGST are five
     * distinct keys. The class computes none of them from the others, so changing one through its
     * setter leaves the rest exactly as they were.
     */
    @SerializedName("total_amount")
    private String total_amount;

    /**
     * delivery, delivery_address and provide_delivery_address here, and deliveryFees and
     * provideDeliveryAddressAndDate in the Expose block, are independent fields. The later two put
     * snake_case tags ("delivery_fees", "provide_delivery_address_and_date") on camelCase fields,
     * so their getters have no underscores, unlike getDelivery_address.
     */
    @SerializedName("delivery")
    private String delivery;

    @SerializedName("provide_delivery_address")
    private String provide_delivery_address;

    @SerializedName("delivery_address")
    private String delivery_address;

    @SerializedName("select_date")
    private String select_date;

    /**
     * note_200_words holds a String of any length; nothing here checks its length or content. The
     * digits are part of the key, so Gson fills the field only from a key spelled exactly
     * note_200_words.
     */
    @SerializedName("note_200_words")
    private String note_200_words;

    @SerializedName("pay")
    private String pay;

    @SerializedName("corporate_pay")
    private String corporate_pay;

    @SerializedName("self_pay")
    private String self_pay;

    /**
     * notice_insufficient_benefits and the later insufficientCorpBenefits are unrelated keys. The
     * class does not copy one into the other, so each getter returns only its own value.
     */
    @SerializedName("notice_insufficient_benefits")
    private String notice_insufficient_benefits;

    @SerializedName("total_bill")
    private String total_bill;

    @SerializedName("corporate_benefit")
    private String corporate_benefit;

    @SerializedName("total_amount_pay")
    private String total_amount_pay;

    @SerializedName("have_read_term_conditions")
    private String have_read_term_conditions;

    @SerializedName("term_conditions")
    private String term_conditions;

    /**
     * pay_corporate_benefit, corporate_benefit and the later payCorporateBenefitsMessage are three
     * keys that share no storage. getPay_corporate_benefit and getPayCorporateBenefitsMessage
     * differ in style and suffix and return different fields.
     */
    @SerializedName("pay_corporate_benefit")
    private String pay_corporate_benefit;

    @SerializedName("payment_accepted")
    private String payment_accepted;

    @SerializedName("your_delivery_code")
    private String your_delivery_code;

    @SerializedName("date_and_time")
    private String date_and_time;

    /**
     * tele_medicine and the first field, teleMedicine under "telemedicine", read two different
     * keys. Their values are returned by getTele_medicine and getTeleMedicine respectively, and
     * both appear in toString.
     */
    @SerializedName("tele_medicine")
    private String tele_medicine;

    /**
     * The tag has to match the incoming key letter for letter, including this spelling. Changing
     * it in the annotation makes Gson look for a different key, and getSelect_any_telemdicine then
     * returns null for data that still uses the current one.
     */
    @SerializedName("select_any_telemdicine")
    private String select_any_telemdicine;

    @SerializedName("read_accept_fullerton_terms_privacy")
    private String read_accept_fullerton_terms_privacy;

    @SerializedName("fullerton_terms")
    private String fullerton_terms;

    @SerializedName("fullerton_privacy")
    private String fullerton_privacy;

    @SerializedName("bhs")
    private String bhs;

    @SerializedName("ehs")
    private String ehs;

    @SerializedName("complimentary_reviews")
    private String complimentary_reviews;

    @SerializedName("proceed")
    private String proceed;

    @SerializedName("close")
    private String close;

    @SerializedName("vaccination_support")
    private String vaccination_support;

    /**
     * The run from flu to chest_pain is a set of separate String fields, not a list or enum, so
     * nothing can iterate over it. Adding another entry means a new field with its tag, a getter
     * and setter, and, for it to show in debug output, a new line in toString.
     */
    @SerializedName("flu")
    private String flu;

    @SerializedName("diarrhoea")
    private String diarrhoea;

    @SerializedName("eczema")
    private String eczema;

    @SerializedName("gout")
    private String gout;

    @SerializedName("back_pain")
    private String back_pain;

    @SerializedName("asthma")
    private String asthma;

    @SerializedName("neck_pain")
    private String neck_pain;

    @SerializedName("allergy_reaction")
    private String allergy_reaction;

    @SerializedName("pain")
    private String pain;

    @SerializedName("ulcers")
    private String ulcers;

    @SerializedName("constipation")
    private String constipation;

    @SerializedName("hyperlipidemia")
    private String hyperlipidemia;

    @SerializedName("itch_rash")
    private String itch_rash;

    @SerializedName("vomiting_nausea")
    private String vomiting_nausea;

    @SerializedName("headache")
    private String headache;

    @SerializedName("hypertension")
    private String hypertension;

    @SerializedName("generalised_aches")
    private String generalised_aches;

    @SerializedName("joint_aches")
    private String joint_aches;

    @SerializedName("abdominal_pain")
    private String abdominal_pain;

    @SerializedName("chest_pain")
    private String chest_pain;

    /**
     * day and days are separate singular and plural keys, and weeks is a third. The class stores
     * each one as it was received; nothing here picks between them for a given count.
     */
    @SerializedName("duration_symptoms")
    private String duration_symptoms;

    @SerializedName("input_answer")
    private String input_answer;

    @SerializedName("day")
    private String day;

    @SerializedName("days")
    private String days;

    @SerializedName("weeks")
    private String weeks;

    @SerializedName("i_do_not_know")
    private String i_do_not_know;

    @SerializedName("please_select_symptoms")
    private String please_select_symptoms;

    @SerializedName("any_drug_allergies")
    private String any_drug_allergies;

    @SerializedName("fill_text_box")
    private String fill_text_box;

    /**
     * on_demand_consult, consult_doctor_now, estimate_waiting_time, connect_now and
     * doctor_will_attending are plain text entries. The later camelCase keys onDemandCurrentPos,
     * onDemandNotes1 and doctorWillConnect look related but are separate fields read from separate
     * keys.
     */
    @SerializedName("on_demand_consult")
    private String on_demand_consult;

    @SerializedName("consult_doctor_now")
    private String consult_doctor_now;

    @SerializedName("estimate_waiting_time")
    private String estimate_waiting_time;

    @SerializedName("connect_now")
    private String connect_now;

    @SerializedName("doctor_will_attending")
    private String doctor_will_attending;

    @SerializedName("please_wait_in_lobby")
    private String please_wait_in_lobby;

    @SerializedName("cancel_request")
    private String cancel_request;

    @SerializedName("thank_waiting")
    private String thank_waiting;

    /**
     * position, next_in_queue and estimated_wait are text like the rest. A value delivered as the
     * JSON number 2 is stored as "2", and comparing two such values needs Integer.parseInt on both
     * sides, since String comparison orders "10" before "2".
     */
    @SerializedName("position")
    private String position;

    @SerializedName("next_in_queue")
    private String next_in_queue;

    @SerializedName("estimated_wait")
    private String estimated_wait;

    /**
     * book_an_appointment, select_doctor_consult, search, search_date_time, doctor and
     * appointment_date_time are independent keys. doctor in particular is a String, not an object,
     * so it carries no structured details.
     */
    @SerializedName("book_an_appointment")
    private String book_an_appointment;

    @SerializedName("select_doctor_consult")
    private String select_doctor_consult;

    @SerializedName("search")
    private String search;

    @SerializedName("search_date_time")
    private String search_date_time;

    @SerializedName("doctor")
    private String doctor;

    @SerializedName("appointment_date_time")
    private String appointment_date_time;

    @SerializedName("patient")
    private String patient;

    @SerializedName("ensure_your_information")
    private String ensure_your_information;

    /**
     * full_name here and the later name are distinct keys with distinct getters, getFull_name and
     * getName. Neither is filled from the other.
     */
    @SerializedName("full_name")
    private String full_name;

    @SerializedName("national_passport")
    private String national_passport;

    /**
     * dob and gender are kept as raw text. No date parsing and no fixed set of values applies, so
     * an empty string, a null and any spelling all pass through unchanged.
     */
    @SerializedName("dob")
    private String dob;

    @SerializedName("gender")
    private String gender;

    /**
     * The generic key "code" is a String and is unrelated to the countryCode list. getCode and
     * getCountryCode return different types, so confusing them fails at compile time rather than
     * at run time.
     */
    @SerializedName("code")
    private String code;

    @SerializedName("mobile_number")
    private String mobile_number;

    @SerializedName("nationality_text")
    private String nationality_text;

    @SerializedName("email_address")
    private String email_address;

    @SerializedName("your_address")
    private String your_address;

    @SerializedName("current_location")
    private String current_location;

    /**
     * emergency_contact, name and relationship are three separate text values, with no object
     * grouping them. Reading a complete contact means three getter calls, any of which may return
     * null independently.
     */
    @SerializedName("emergency_contact")
    private String emergency_contact;

    @SerializedName("name")
    private String name;

    @SerializedName("relationship")
    private String relationship;

    @SerializedName("consultations")
    private String consultations;

    @SerializedName("your_consultation_records")
    private String your_consultation_records;

    /**
     * previous_appointment, cancelled and upcoming are plain keys. The camelCase
     * scheduledConsultation, cancelledConsultation and rescheduledConsultation in the Expose block
     * are different fields.
     */
    @SerializedName("previous_appointment")
    private String previous_appointment;

    @SerializedName("cancelled")
    private String cancelled;

    @SerializedName("upcoming")
    private String upcoming;

    /**
     * medicationFee is the last field declared with only SerializedName. From memo onwards every field also
     * carries Expose, except payCorporateBenefitsMessage.
     */
    @SerializedName("medicationFee")
    private String medicationFee;

    /**
     * Fields from here to the end of the declarations have both Expose and SerializedName. None of them appears
     * in toString, so their values never show in its output.
     */
    @Expose
    @SerializedName("memo")
    private String memo;

    /**
     * Expose defaults to both serialize and deserialize being true, and a plain new Gson() ignores
     * it entirely. Only a Gson built with excludeFieldsWithoutExposeAnnotation() honours it. Such
     * an instance reads and writes memo, notes and the other marked fields, but leaves each field
     * before memo, and payCorporateBenefitsMessage, null after parsing and absent from its output.
     */
    @Expose
    @SerializedName("notes")
    private String notes;

    @Expose
    @SerializedName("symptomsCollector")
    private String symptomsCollector;

    @Expose
    @SerializedName("seeAll")
    private String seeAll;

    /**
     * seenByDoctor under "seenByDoctor" and seen_by_doctor under "seen_by_doctor" are distinct. An
     * incoming object with one key fills only the matching field, and with an Expose-only Gson
     * only this camelCase one is read at all.
     */
    @Expose
    @SerializedName("seenByDoctor")
    private String seenByDoctor;

    @Expose
    @SerializedName("tips")
    private String tips;

    @Expose
    @SerializedName("tipsContext")
    private String tipsContext;

    /**
     * artNote1, artNote2 and artNote3 are three separate keys, not an array. An incoming
     * "artNote4" has no field and is skipped, so handling it would take a new field and accessors.
     */
    @Expose
    @SerializedName("artNote1")
    private String artNote1;

    @Expose
    @SerializedName("artNote2")
    private String artNote2;

    @Expose
    @SerializedName("artNote3")
    private String artNote3;

    @Expose
    @SerializedName("hsDialog")
    private String hsDialog;

    @Expose
    @SerializedName("missedConnecting")
    private String missedConnecting;

    @Expose
    @SerializedName("artSupervisorCalling")
    private String artSupervisorCalling;

    /**
     * personalDetails and the earlier personalinfo are different keys with accessors that differ
     * in case as well as wording: getPersonalDetails against getPersonalinfo.
     */
    @Expose
    @SerializedName("personalDetails")
    private String personalDetails;

    /**
     * From this field on, several names are camelCase while their SerializedName tags keep underscores.
     * Examples are personalUploadReminder under "personal_upload_reminder", areYouSure under
     * "are_you_sure", medicalRecord under "medical_record" and filesUploaded under
     * "files_uploaded". Renaming one of these fields leaves its tag exactly as written.
     */
    @Expose
    @SerializedName("personal_upload_reminder")
    private String personalUploadReminder;

    @Expose
    @SerializedName("are_you_sure")
    private String areYouSure;

    @Expose
    @SerializedName("artConfirmNotes1")
    private String artConfirmNotes1;

    @Expose
    @SerializedName("artConfirmNotes2")
    private String artConfirmNotes2;

    /**
     * Tag and field share this exact spelling, so getNoOuttandingPayment reads only the key
     * "noOuttandingPayment". SerializedName can list alternate names, but no tag in this class
     * does, so no other spelling is accepted.
     */
    @Expose
    @SerializedName("noOuttandingPayment")
    private String noOuttandingPayment;

    @Expose
    @SerializedName("inPersonConsultation")
    private String inPersonConsultation;

    @Expose
    @SerializedName("inPersonConsultationSub")
    private String inPersonConsultationSub;

    /**
     * clinics is a single String, not a list of clinic records. An incoming array under "clinics"
     * would not fit this field and would make the Gson parse fail.
     */
    @Expose
    @SerializedName("clinics")
    private String clinics;

    @Expose
    @SerializedName("timeForAppointment")
    private String timeForAppointment;

    @Expose
    @SerializedName("medical_record")
    private String medicalRecord;

    /**
     * healthRecords is filled from "health_records". An incoming "healthRecords" key matches
     * nothing and is skipped, although the accessor is getHealthRecords. When Gson writes the
     * object it also uses "health_records", so the output keys follow the tags, not the Java
     * names.
     */
    @Expose
    @SerializedName("health_records")
    private String healthRecords;

    @Expose
    @SerializedName("scheduledConsultation")
    private String scheduledConsultation;

    /**
     * completedConsultation is a fourth completion-related key beside completed,
     * completed_consultation and consultation_completed. getCompleted_consultation and
     * getCompletedConsultation differ only by an underscore and case, and they return different
     * fields.
     */
    @Expose
    @SerializedName("completedConsultation")
    private String completedConsultation;

    @Expose
    @SerializedName("cancelledConsultation")
    private String cancelledConsultation;

    @Expose
    @SerializedName("rescheduledConsultation")
    private String rescheduledConsultation;

    @Expose
    @SerializedName("reschedule")
    private String reschedule;

    /**
     * reschedule and rescheduleSuccess follow different conventions. The first keeps tag and field
     * alike; the second stores "reschedule_success" in a camelCase field. JSON written for this
     * class therefore needs the underscore form for the second key.
     */
    @Expose
    @SerializedName("reschedule_success")
    private String rescheduleSuccess;

    @Expose
    @SerializedName("confirmationReschedule")
    private String confirmationReschedule;

    @Expose
    @SerializedName("you_have_scheduled_consultation")
    private String youHaveScheduledConsultation;

    @Expose
    @SerializedName("your_new_schedule")
    private String yourNewSchedule;

    /**
     * whereIsThePain, rateThePain, chooseThePart and the later sitesOfPain are separate text keys.
     * None is tied to the symptom fields such as pain or back_pain.
     */
    @Expose
    @SerializedName("whereIsThePain")
    private String whereIsThePain;

    @Expose
    @SerializedName("rateThePain")
    private String rateThePain;

    @Expose
    @SerializedName("chooseThePart")
    private String chooseThePart;

    /**
     * backAche under "backAche" is separate from back_pain under "back_pain" in the symptom run.
     * getBackAche and getBack_pain return different fields, and with an Expose-only Gson only
     * backAche is ever filled.
     */
    @Expose
    @SerializedName("backAche")
    private String backAche;

    @Expose
    @SerializedName("painRatingScale")
    private String painRatingScale;

    /**
     * itchDurationQuestion and the earlier duration_symptoms are distinct keys, and
     * vaccinationQuestion is likewise separate from vaccination_support. Each pair is read through
     * two unrelated getters.
     */
    @Expose
    @SerializedName("itchDurationQuestion")
    private String itchDurationQuestion;

    @Expose
    @SerializedName("vaccinationQuestion")
    private String vaccinationQuestion;

    /**
     * confirmationNotes1 and confirmationNotes2 are distinct from artConfirmNotes1 and
     * artConfirmNotes2 above. The four names differ by a prefix only, and each reads its own key.
     */
    @Expose
    @SerializedName("confirmationNotes1")
    private String confirmationNotes1;

    @Expose
    @SerializedName("confirmationNotes2")
    private String confirmationNotes2;

    @Expose
    @SerializedName("avoidDelays")
    private String avoidDelays;

    @Expose
    @SerializedName("noAvailableDoctor")
    private String noAvailableDoctor;

    @Expose
    @SerializedName("insufficientCorpBenefits")
    private String insufficientCorpBenefits;

    /**
     * This field has SerializedName but no Expose, unlike every other field from memo onwards. It is also the
     * only field declared after medicationFee that toString includes.
     */
    @SerializedName("payCorporateBenefitsMessage")
    private String payCorporateBenefitsMessage;

    /**
     * After payCorporateBenefitsMessage the Expose marking resumes. An Expose-only Gson again
     * reads youWantToGoBack and each field that follows, down to yearsInPractice.
     */
    @Expose
    @SerializedName("youWantToGoBack")
    private String youWantToGoBack;

    /**
     * onDemandCurrentPos is text, like position and next_in_queue. A number sent under this key is
     * kept as its String form, and a JSON object or array would fail the parse.
     */
    @Expose
    @SerializedName("onDemandCurrentPos")
    private String onDemandCurrentPos;

    @Expose
    @SerializedName("pleaseCheckWhatapplies")
    private String pleaseCheckWhatapplies;

    @Expose
    @SerializedName("reasonForYourVisit")
    private String reasonForYourVisit;

    @Expose
    @SerializedName("onDemandNotes1")
    private String onDemandNotes1;

    @Expose
    @SerializedName("onDemandNotes2")
    private String onDemandNotes2;

    /**
     * doctorWillConnect and the earlier doctor_will_attending are two keys. Their getters,
     * getDoctorWillConnect and getDoctor_will_attending, read different fields.
     */
    @Expose
    @SerializedName("doctorWillConnect")
    private String doctorWillConnect;

    /**
     * connect and connect_now are separate keys with separate accessors, getConnect and
     * getConnect_now. The first is filled only when Expose is honoured or ignored alike, while the
     * second is skipped by an Expose-only Gson.
     */
    @Expose
    @SerializedName("connect")
    private String connect;

    /**
     * cancelYourAppointment reads "cancel_your_appointment" while cancelYourBooking reads
     * "cancelYourBooking". Neighbouring fields share a Java naming style but use different
     * conventions in their tags, so each tag has to be checked on its own when matching incoming
     * data.
     */
    @Expose
    @SerializedName("cancel_your_appointment")
    private String cancelYourAppointment;

    @Expose
    @SerializedName("sitesOfPain")
    private String sitesOfPain;

    @Expose
    @SerializedName("files_uploaded")
    private String filesUploaded;

    @Expose
    @SerializedName("thank_your_for_payment_meds")
    private String thankYourForPaymentMeds;

    /**
     * pendingDelivery reads "pending_delivery" and is unrelated to pending_medication. The two
     * getters are getPendingDelivery and getPending_medication.
     */
    @Expose
    @SerializedName("pending_delivery")
    private String pendingDelivery;

    @Expose
    @SerializedName("saveProfile")
    private String saveProfile;

    @Expose
    @SerializedName("cancelYourBooking")
    private String cancelYourBooking;

    @Expose
    @SerializedName("provide_delivery_address_and_date")
    private String provideDeliveryAddressAndDate;

    /**
     * save and saveProfile are two keys; getSave returns only the value under "save", with no
     * fallback to saveProfile.
     */
    @Expose
    @SerializedName("save")
    private String save;

    @Expose
    @SerializedName("please_review_before_purchasing")
    private String pleaseReviewBeforePurchasing;

    @Expose
    @SerializedName("delivery_fees")
    private String deliveryFees;

    /**
     * totalIncludingGST keeps the same camelCase in tag and field, so its accessor is
     * getTotalIncludingGST. Like total and total_amount it is text, and nothing here checks that
     * it equals any sum of the other amount fields.
     */
    @Expose
    @SerializedName("totalIncludingGST")
    private String totalIncludingGST;

    @Expose
    @SerializedName("med_cert")
    private String medCert;

    @Expose
    @SerializedName("receipt")
    private String receipt;

    /**
     * folderName and documentDate read snake_case keys, "folder_name" and "document_date", into
     * camelCase fields. documentDate is text, so sorting by it compares characters, which matches
     * date order only for fixed-width formats that put the year first, such as 2023-01-09 against
     * 2023-11-02.
     */
    @Expose
    @SerializedName("folder_name")
    private String folderName;

    @Expose
    @SerializedName("document_date")
    private String documentDate;

    /**
     * languages and education are single Strings; a list of several languages arrives as one piece
     * of text, or fails to parse if sent as a JSON array.
     */
    @Expose
    @SerializedName("languages")
    private String languages;

    @Expose
    @SerializedName("education")
    private String education;

    /**
     * yearsInPractice is the last field declared and holds text. A JSON 12 arrives as "12", and
     * comparing two such values as Strings puts "12" before "9", so numeric sorting needs parsing
     * first.
     */
    @Expose
    @SerializedName("yearsInPractice")
    private String yearsInPractice;

    /**
     * Accessors for the fields up to medicationFee are grouped here as all getters and then all
     * setters, each group sorted by accessor name rather than by field order, which is why
     * getMedicationFee sits between getJoint_aches and getMobileNo. Each getter in this group
     * returns its field with no copy, default or conversion.
     */
    public String getAbdominal_pain() {
        return abdominal_pain;
    }

    public String getAdd_to_calendar() {
        return add_to_calendar;
    }

    public String getAllergy_reaction() {
        return allergy_reaction;
    }

    public String getAny_drug_allergies() {
        return any_drug_allergies;
    }

    public String getAny_signs() {
        return any_signs;
    }

    public String getAppointment_10min() {
        return appointment_10min;
    }

    public String getAppointment_booked_successfully() {
        return appointment_booked_successfully;
    }

    public String getAppointment_date_time() {
        return appointment_date_time;
    }

    public String getArt_supervisor() {
        return art_supervisor;
    }

    public String getAsthma() {
        return asthma;
    }

    public String getBack_pain() {
        return back_pain;
    }

    public String getBefore_proceeding_appointment() {
        return before_proceeding_appointment;
    }

    public String getBefore_we_start() {
        return before_we_start;
    }

    public String getBhs() {
        return bhs;
    }

    public String getBook_an_appointment() {
        return book_an_appointment;
    }

    public String getBuy_medicine() {
        return buy_medicine;
    }

    public String getBy_proceeding() {
        return by_proceeding;
    }

    public String getCancelButton() {
        return cancelButton;
    }

    public String getCancel_request() {
        return cancel_request;
    }

    public String getCancelled() {
        return cancelled;
    }

    public String getChest_pain() {
        return chest_pain;
    }

    public String getChoosemember() {
        return choosemember;
    }

    public String getClose() {
        return close;
    }

    public String getCode() {
        return code;
    }

    public String getCompleted() {
        return completed;
    }

    public String getCompleted_consultation() {
        return completed_consultation;
    }

    public String getComplimentary_reviews() {
        return complimentary_reviews;
    }

    public String getConfirmButton() {
        return confirmButton;
    }

    public String getConfirmation_payment() {
        return confirmation_payment;
    }

    public String getConnect_now() {
        return connect_now;
    }

    public String getConstipation() {
        return constipation;
    }

    public String getConsuldoctor() {
        return consuldoctor;
    }

    public String getConsult_doctor_now() {
        return consult_doctor_now;
    }

    public String getConsultation() {
        return consultation;
    }

    public String getConsultation_completed() {
        return consultation_completed;
    }

    public String getConsultation_details() {
        return consultation_details;
    }

    public String getConsultation_fee() {
        return consultation_fee;
    }

    public String getConsultation_fees_lower() {
        return consultation_fees_lower;
    }

    public String getConsultations() {
        return consultations;
    }

    public String getCorporate_benefit() {
        return corporate_benefit;
    }

    public String getCorporate_pay() {
        return corporate_pay;
    }

    public String getCough() {
        return cough;
    }

    /**
     * Returns the stored list object itself. A caller that adds or removes elements changes this
     * instance's state, and any other holder of the same reference sees the change. If Gson filled
     * the field it is an ArrayList; if it was set through setCountryCode, it is whatever list the
     * caller passed, which may be unmodifiable and throw on add.
     */
    public List<TeleCountryCodeItem> getCountryCode() {
        return countryCode;
    }

    /**
     * Hands out the list read from "country" with the same sharing as getCountryCode. Nothing here
     * synchronizes access, so reading it while another thread changes it is unprotected.
     */
    public List<CountryItem> getCountryList() {
        return countryList;
    }

    public String getCountry_postal() {
        return country_postal;
    }

    public String getCurrent_location() {
        return current_location;
    }

    public String getDate() {
        return date;
    }

    public String getDate_and_time() {
        return date_and_time;
    }

    public String getDay() {
        return day;
    }

    public String getDays() {
        return days;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public String getDeparture_details() {
        return departure_details;
    }

    public String getDestination() {
        return destination;
    }

    public String getDiarrhoea() {
        return diarrhoea;
    }

    public String getDigital_consultation() {
        return digital_consultation;
    }

    public String getDo_not_open() {
        return do_not_open;
    }

    public String getDob() {
        return dob;
    }

    public String getDoctor() {
        return doctor;
    }

    public String getDoctor_will_attending() {
        return doctor_will_attending;
    }

    public String getDuration_symptoms() {
        return duration_symptoms;
    }

    public String getEarliest_at() {
        return earliest_at;
    }

    public String getEczema() {
        return eczema;
    }

    public String getEhs() {
        return ehs;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getEmail_address() {
        return email_address;
    }

    public String getEmergency_contact() {
        return emergency_contact;
    }

    public String getEnsure_departure() {
        return ensure_departure;
    }

    public String getEnsure_personal_details() {
        return ensure_personal_details;
    }

    public String getEnsure_your_information() {
        return ensure_your_information;
    }

    public String getEnterOTP() {
        return enterOTP;
    }

    public String getEnter_art() {
        return enter_art;
    }

    public String getEstimate_waiting_time() {
        return estimate_waiting_time;
    }

    public String getEstimated_wait() {
        return estimated_wait;
    }

    public String getExample_symptoms() {
        return example_symptoms;
    }

    public String getFever() {
        return fever;
    }

    public String getFill_text_box() {
        return fill_text_box;
    }

    public String getFind_a_table() {
        return find_a_table;
    }

    public String getFlu() {
        return flu;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getFullerton_privacy() {
        return fullerton_privacy;
    }

    public String getFullerton_terms() {
        return fullerton_terms;
    }

    public String getGender() {
        return gender;
    }

    public String getGeneralised_aches() {
        return generalised_aches;
    }

    public String getGot_it() {
        return got_it;
    }

    public String getGout() {
        return gout;
    }

    public String getGst_7() {
        return gst_7;
    }

    public String getHave_read_term_conditions() {
        return have_read_term_conditions;
    }

    public String getHeadache() {
        return headache;
    }

    public String getHouse_block_no() {
        return house_block_no;
    }

    public String getHow_help() {
        return how_help;
    }

    public String getHyperlipidemia() {
        return hyperlipidemia;
    }

    public String getHypertension() {
        return hypertension;
    }

    public String getI_do_not_know() {
        return i_do_not_know;
    }

    public String getIncorrectOTP() {
        return incorrectOTP;
    }

    public String getInput_answer() {
        return input_answer;
    }

    public String getItch_rash() {
        return itch_rash;
    }

    public String getJoint_aches() {
        return joint_aches;
    }

    public String getMedicationFee() {
        return medicationFee;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getName() {
        return name;
    }

    public String getNational_passport() {
        return national_passport;
    }

    /**
     * Like the other list getters, this returns the live list, or null when "nationality" was
     * missing or null in the parsed JSON.
     */
    public List<TeleNationalityItem> getNationality() {
        return nationality;
    }

    public String getNationality_text() {
        return nationality_text;
    }

    public String getNeck_pain() {
        return neck_pain;
    }

    public String getNext() {
        return next;
    }

    public String getNext_art() {
        return next_art;
    }

    public String getNext_in_queue() {
        return next_in_queue;
    }

    /**
     * Returns the stored text for the key "no". Because it is a String, the result has to be
     * compared with equals, never used directly as a condition.
     */
    public String getNo() {
        return no;
    }

    public String getNote_200_words() {
        return note_200_words;
    }

    public String getNotice_insufficient_benefits() {
        return notice_insufficient_benefits;
    }

    public String getOTPExpired() {
        return OTPExpired;
    }

    public String getOTPExpiresIn() {
        return OTPExpiresIn;
    }

    public String getOn_demand_consult() {
        return on_demand_consult;
    }

    public String getPain() {
        return pain;
    }

    public String getPatient() {
        return patient;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getPay() {
        return pay;
    }

    public String getPay_corporate_benefit() {
        return pay_corporate_benefit;
    }

    public String getPay_with_debit() {
        return pay_with_debit;
    }

    public String getPayment_accepted() {
        return payment_accepted;
    }

    public String getPending_medication() {
        return pending_medication;
    }

    public String getPersonalinfo() {
        return personalinfo;
    }

    public String getPhysical_id() {
        return physical_id;
    }

    public String getPlease_choose_supervisor() {
        return please_choose_supervisor;
    }

    public String getPlease_select_symptoms() {
        return please_select_symptoms;
    }

    public String getPlease_wait_in_lobby() {
        return please_wait_in_lobby;
    }

    public String getPosition() {
        return position;
    }

    public String getPre_departure_entering() {
        return pre_departure_entering;
    }

    public String getPre_departure_leaving() {
        return pre_departure_leaving;
    }

    public String getPre_event() {
        return pre_event;
    }

    public String getPrescription() {
        return prescription;
    }

    public String getPrescription_lower() {
        return prescription_lower;
    }

    public String getPrevious_appointment() {
        return previous_appointment;
    }

    public String getProceed() {
        return proceed;
    }

    public String getProof_identification() {
        return proof_identification;
    }

    public String getProvide_address() {
        return provide_address;
    }

    public String getProvide_delivery_address() {
        return provide_delivery_address;
    }

    public String getPurchase_medicine() {
        return purchase_medicine;
    }

    public String getRead_accept_fullerton_terms_privacy() {
        return read_accept_fullerton_terms_privacy;
    }

    public String getReason_art() {
        return reason_art;
    }

    public String getRedirected_tele_consult() {
        return redirected_tele_consult;
    }

    public String getReferred_by() {
        return referred_by;
    }

    public String getRelated_consultation() {
        return related_consultation;
    }

    public String getRelationship() {
        return relationship;
    }

    /**
     * Returns text, so getRemainingTries() - 1 does not compile. The value has to be parsed first,
     * and null has to be handled before parsing.
     */
    public String getRemainingTries() {
        return remainingTries;
    }

    public String getResendOTP() {
        return resendOTP;
    }

    public String getReturn_to_homepage() {
        return return_to_homepage;
    }

    public String getReview_following() {
        return review_following;
    }

    public String getRostered_routine() {
        return rostered_routine;
    }

    public String getRunny_nose() {
        return runny_nose;
    }

    public String getSame_as_delivery() {
        return same_as_delivery;
    }

    public String getSearch() {
        return search;
    }

    public String getSearch_date_time() {
        return search_date_time;
    }

    public String getSearch_supervisor() {
        return search_supervisor;
    }

    public String getSee_art_supervisor() {
        return see_art_supervisor;
    }

    public String getSeen_by_doctor() {
        return seen_by_doctor;
    }

    public String getSelect() {
        return select;
    }

    public String getSelect_any_telemdicine() {
        return select_any_telemdicine;
    }

    public String getSelect_art_kit() {
        return select_art_kit;
    }

    public String getSelect_date() {
        return select_date;
    }

    public String getSelect_doctor_consult() {
        return select_doctor_consult;
    }

    public String getSelect_time() {
        return select_time;
    }

    public String getSelected_schedule() {
        return selected_schedule;
    }

    public String getSelf_pay() {
        return self_pay;
    }

    public String getService() {
        return service;
    }

    public String getSg_resident() {
        return sg_resident;
    }

    public String getSore_throat() {
        return sore_throat;
    }

    public String getStay_waiting_room_art() {
        return stay_waiting_room_art;
    }

    public String getStreet_no_name() {
        return street_no_name;
    }

    public String getSubmit() {
        return submit;
    }

    public String getSuitable_location() {
        return suitable_location;
    }

    public String getSupervised_art() {
        return supervised_art;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public String getTake_photo() {
        return take_photo;
    }

    public String getTeleConsultation() {
        return teleConsultation;
    }

    public String getTeleHistory() {
        return teleHistory;
    }

    public String getTeleMedicine() {
        return teleMedicine;
    }

    public String getTeleOTPInvalid() {
        return teleOTPInvalid;
    }

    public String getTeleOTPMessage() {
        return teleOTPMessage;
    }

    public String getTeleProfile() {
        return teleProfile;
    }

    public String getTeleRegistration() {
        return teleRegistration;
    }

    public String getTele_medicine() {
        return tele_medicine;
    }

    public String getTeleconsultation_begin() {
        return teleconsultation_begin;
    }

    public String getTerm_conditions() {
        return term_conditions;
    }

    public String getThank_waiting() {
        return thank_waiting;
    }

    /**
     * Returns exactly what was stored under "time"; no time-zone or format handling happens here.
     */
    public String getTime() {
        return time;
    }

    public String getTime_created() {
        return time_created;
    }

    public String getTime_schedule() {
        return time_schedule;
    }

    public String getTotal() {
        return total;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTotal_amount_pay() {
        return total_amount_pay;
    }

    public String getTotal_bill() {
        return total_bill;
    }

    public String getTryAgain() {
        return tryAgain;
    }

    public String getUlcers() {
        return ulcers;
    }

    public String getUnit_no() {
        return unit_no;
    }

    public String getUnopened_art() {
        return unopened_art;
    }

    public String getUpcoming() {
        return upcoming;
    }

    public String getUpload() {
        return upload;
    }

    public String getUpload_passport() {
        return upload_passport;
    }

    public String getUpload_travel() {
        return upload_travel;
    }

    public String getVaccination_support() {
        return vaccination_support;
    }

    public String getView_consultation() {
        return view_consultation;
    }

    public String getView_profile() {
        return view_profile;
    }

    public String getVisit_id() {
        return visit_id;
    }

    public String getVomiting_nausea() {
        return vomiting_nausea;
    }

    public String getWaiting_room() {
        return waiting_room;
    }

    public String getWeeks() {
        return weeks;
    }

    public String getWhich_brand_kit() {
        return which_brand_kit;
    }

    public String getYes() {
        return yes;
    }

    public String getYou_prepared() {
        return you_prepared;
    }

    public String getYour_address() {
        return your_address;
    }

    public String getYour_appointment() {
        return your_appointment;
    }

    public String getYour_consultation_records() {
        return your_consultation_records;
    }

    public String getYour_delivery_code() {
        return your_delivery_code;
    }

    public String getYour_destination() {
        return your_destination;
    }

    /**
     * Each setter in this group assigns its argument directly, so null is accepted and clears the
     * field, and an empty string is kept as empty. The setters return void, which rules out
     * chained calls. Setting a field after Gson has filled the instance simply replaces the parsed
     * value; nothing records that it changed.
     */
    public void setAbdominal_pain(String abdominal_pain) {
        this.abdominal_pain = abdominal_pain;
    }

    public void setAdd_to_calendar(String add_to_calendar) {
        this.add_to_calendar = add_to_calendar;
    }

    public void setAllergy_reaction(String allergy_reaction) {
        this.allergy_reaction = allergy_reaction;
    }

    public void setAny_drug_allergies(String any_drug_allergies) {
        this.any_drug_allergies = any_drug_allergies;
    }

    public void setAny_signs(String any_signs) {
        this.any_signs = any_signs;
    }

    public void setAppointment_10min(String appointment_10min) {
        this.appointment_10min = appointment_10min;
    }

    public void setAppointment_booked_successfully(String appointment_booked_successfully) {
        this.appointment_booked_successfully = appointment_booked_successfully;
    }

    public void setAppointment_date_time(String appointment_date_time) {
        this.appointment_date_time = appointment_date_time;
    }

    public void setArt_supervisor(String art_supervisor) {
        this.art_supervisor = art_supervisor;
    }

    public void setAsthma(String asthma) {
        this.asthma = asthma;
    }

    public void setBack_pain(String back_pain) {
        this.back_pain = back_pain;
    }

    public void setBefore_proceeding_appointment(String before_proceeding_appointment) {
        this.before_proceeding_appointment = before_proceeding_appointment;
    }

    public void setBefore_we_start(String before_we_start) {
        this.before_we_start = before_we_start;
    }

    public void setBhs(String bhs) {
        this.bhs = bhs;
    }

    public void setBook_an_appointment(String book_an_appointment) {
        this.book_an_appointment = book_an_appointment;
    }

    public void setBuy_medicine(String buy_medicine) {
        this.buy_medicine = buy_medicine;
    }

    public void setBy_proceeding(String by_proceeding) {
        this.by_proceeding = by_proceeding;
    }

    public void setCancelButton(String cancelButton) {
        this.cancelButton = cancelButton;
    }

    public void setCancel_request(String cancel_request) {
        this.cancel_request = cancel_request;
    }

    public void setCancelled(String cancelled) {
        this.cancelled = cancelled;
    }

    public void setChest_pain(String chest_pain) {
        this.chest_pain = chest_pain;
    }

    public void setChoosemember(String choosemember) {
        this.choosemember = choosemember;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public void setCompleted_consultation(String completed_consultation) {
        this.completed_consultation = completed_consultation;
    }

    public void setComplimentary_reviews(String complimentary_reviews) {
        this.complimentary_reviews = complimentary_reviews;
    }

    public void setConfirmButton(String confirmButton) {
        this.confirmButton = confirmButton;
    }

    public void setConfirmation_payment(String confirmation_payment) {
        this.confirmation_payment = confirmation_payment;
    }

    public void setConnect_now(String connect_now) {
        this.connect_now = connect_now;
    }

    public void setConstipation(String constipation) {
        this.constipation = constipation;
    }

    public void setConsuldoctor(String consuldoctor) {
        this.consuldoctor = consuldoctor;
    }

    public void setConsult_doctor_now(String consult_doctor_now) {
        this.consult_doctor_now = consult_doctor_now;
    }

    public void setConsultation(String consultation) {
        this.consultation = consultation;
    }

    public void setConsultation_completed(String consultation_completed) {
        this.consultation_completed = consultation_completed;
    }

    public void setConsultation_details(String consultation_details) {
        this.consultation_details = consultation_details;
    }

    public void setConsultation_fee(String consultation_fee) {
        this.consultation_fee = consultation_fee;
    }

    public void setConsultation_fees_lower(String consultation_fees_lower) {
        this.consultation_fees_lower = consultation_fees_lower;
    }

    public void setConsultations(String consultations) {
        this.consultations = consultations;
    }

    public void setCorporate_benefit(String corporate_benefit) {
        this.corporate_benefit = corporate_benefit;
    }

    public void setCorporate_pay(String corporate_pay) {
        this.corporate_pay = corporate_pay;
    }

    public void setCough(String cough) {
        this.cough = cough;
    }

    /**
     * Stores the caller's list reference without copying. Later changes the caller makes to that
     * list show through getCountryCode and toString, and passing null makes toString print
     * countryCode=null.
     */
    public void setCountryCode(List<TeleCountryCodeItem> countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Follows the same reference rule as setCountryCode; the element type here is CountryItem, and
     * the compiler keeps it apart from TeleCountryCodeItem.
     */
    public void setCountryList(List<CountryItem> countryList) {
        this.countryList = countryList;
    }

    public void setCountry_postal(String country_postal) {
        this.country_postal = country_postal;
    }

    public void setCurrent_location(String current_location) {
        this.current_location = current_location;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate_and_time(String date_and_time) {
        this.date_and_time = date_and_time;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public void setDeparture_details(String departure_details) {
        this.departure_details = departure_details;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDiarrhoea(String diarrhoea) {
        this.diarrhoea = diarrhoea;
    }

    public void setDigital_consultation(String digital_consultation) {
        this.digital_consultation = digital_consultation;
    }

    public void setDo_not_open(String do_not_open) {
        this.do_not_open = do_not_open;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public void setDoctor_will_attending(String doctor_will_attending) {
        this.doctor_will_attending = doctor_will_attending;
    }

    public void setDuration_symptoms(String duration_symptoms) {
        this.duration_symptoms = duration_symptoms;
    }

    public void setEarliest_at(String earliest_at) {
        this.earliest_at = earliest_at;
    }

    public void setEczema(String eczema) {
        this.eczema = eczema;
    }

    public void setEhs(String ehs) {
        this.ehs = ehs;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEmail_address(String email_address) {
        this.email_address = email_address;
    }

    public void setEmergency_contact(String emergency_contact) {
        this.emergency_contact = emergency_contact;
    }

    public void setEnsure_departure(String ensure_departure) {
        this.ensure_departure = ensure_departure;
    }

    public void setEnsure_personal_details(String ensure_personal_details) {
        this.ensure_personal_details = ensure_personal_details;
    }

    public void setEnsure_your_information(String ensure_your_information) {
        this.ensure_your_information = ensure_your_information;
    }

    public void setEnterOTP(String enterOTP) {
        this.enterOTP = enterOTP;
    }

    public void setEnter_art(String enter_art) {
        this.enter_art = enter_art;
    }

    public void setEstimate_waiting_time(String estimate_waiting_time) {
        this.estimate_waiting_time = estimate_waiting_time;
    }

    public void setEstimated_wait(String estimated_wait) {
        this.estimated_wait = estimated_wait;
    }

    public void setExample_symptoms(String example_symptoms) {
        this.example_symptoms = example_symptoms;
    }

    public void setFever(String fever) {
        this.fever = fever;
    }

    public void setFill_text_box(String fill_text_box) {
        this.fill_text_box = fill_text_box;
    }

    public void setFind_a_table(String find_a_table) {
        this.find_a_table = find_a_table;
    }

    public void setFlu(String flu) {
        this.flu = flu;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setFullerton_privacy(String fullerton_privacy) {
        this.fullerton_privacy = fullerton_privacy;
    }

    public void setFullerton_terms(String fullerton_terms) {
        this.fullerton_terms = fullerton_terms;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGeneralised_aches(String generalised_aches) {
        this.generalised_aches = generalised_aches;
    }

    public void setGot_it(String got_it) {
        this.got_it = got_it;
    }

    public void setGout(String gout) {
        this.gout = gout;
    }

    public void setGst_7(String gst_7) {
        this.gst_7 = gst_7;
    }

    public void setHave_read_term_conditions(String have_read_term_conditions) {
        this.have_read_term_conditions = have_read_term_conditions;
    }

    public void setHeadache(String headache) {
        this.headache = headache;
    }

    public void setHouse_block_no(String house_block_no) {
        this.house_block_no = house_block_no;
    }

    public void setHow_help(String how_help) {
        this.how_help = how_help;
    }

    public void setHyperlipidemia(String hyperlipidemia) {
        this.hyperlipidemia = hyperlipidemia;
    }

    public void setHypertension(String hypertension) {
        this.hypertension = hypertension;
    }

    public void setI_do_not_know(String i_do_not_know) {
        this.i_do_not_know = i_do_not_know;
    }

    public void setIncorrectOTP(String incorrectOTP) {
        this.incorrectOTP = incorrectOTP;
    }

    public void setInput_answer(String input_answer) {
        this.input_answer = input_answer;
    }

    public void setItch_rash(String itch_rash) {
        this.itch_rash = itch_rash;
    }

    public void setJoint_aches(String joint_aches) {
        this.joint_aches = joint_aches;
    }

    public void setMedicationFee(String medicationFee) {
        this.medicationFee = medicationFee;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNational_passport(String national_passport) {
        this.national_passport = national_passport;
    }

    /**
     * Stores the given list as it is; an empty list and null stay distinguishable through
     * getNationality.
     */
    public void setNationality(List<TeleNationalityItem> nationality) {
        this.nationality = nationality;
    }

    public void setNationality_text(String nationality_text) {
        this.nationality_text = nationality_text;
    }

    public void setNeck_pain(String neck_pain) {
        this.neck_pain = neck_pain;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setNext_art(String next_art) {
        this.next_art = next_art;
    }

    public void setNext_in_queue(String next_in_queue) {
        this.next_in_queue = next_in_queue;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setNote_200_words(String note_200_words) {
        this.note_200_words = note_200_words;
    }

    public void setNotice_insufficient_benefits(String notice_insufficient_benefits) {
        this.notice_insufficient_benefits = notice_insufficient_benefits;
    }

    public void setOTPExpired(String OTPExpired) {
        this.OTPExpired = OTPExpired;
    }

    public void setOTPExpiresIn(String OTPExpiresIn) {
        this.OTPExpiresIn = OTPExpiresIn;
    }

    public void setOn_demand_consult(String on_demand_consult) {
        this.on_demand_consult = on_demand_consult;
    }

    public void setPain(String pain) {
        this.pain = pain;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setPay_corporate_benefit(String pay_corporate_benefit) {
        this.pay_corporate_benefit = pay_corporate_benefit;
    }

    public void setPay_with_debit(String pay_with_debit) {
        this.pay_with_debit = pay_with_debit;
    }

    public void setPayment_accepted(String payment_accepted) {
        this.payment_accepted = payment_accepted;
    }

    public void setPending_medication(String pending_medication) {
        this.pending_medication = pending_medication;
    }

    public void setPersonalinfo(String personalinfo) {
        this.personalinfo = personalinfo;
    }

    public void setPhysical_id(String physical_id) {
        this.physical_id = physical_id;
    }

    public void setPlease_choose_supervisor(String please_choose_supervisor) {
        this.please_choose_supervisor = please_choose_supervisor;
    }

    public void setPlease_select_symptoms(String please_select_symptoms) {
        this.please_select_symptoms = please_select_symptoms;
    }

    public void setPlease_wait_in_lobby(String please_wait_in_lobby) {
        this.please_wait_in_lobby = please_wait_in_lobby;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPre_departure_entering(String pre_departure_entering) {
        this.pre_departure_entering = pre_departure_entering;
    }

    public void setPre_departure_leaving(String pre_departure_leaving) {
        this.pre_departure_leaving = pre_departure_leaving;
    }

    public void setPre_event(String pre_event) {
        this.pre_event = pre_event;
    }

    public void setPrescription(String prescription) {
        this.prescription = prescription;
    }

    public void setPrescription_lower(String prescription_lower) {
        this.prescription_lower = prescription_lower;
    }

    public void setPrevious_appointment(String previous_appointment) {
        this.previous_appointment = previous_appointment;
    }

    public void setProceed(String proceed) {
        this.proceed = proceed;
    }

    public void setProof_identification(String proof_identification) {
        this.proof_identification = proof_identification;
    }

    public void setProvide_address(String provide_address) {
        this.provide_address = provide_address;
    }

    public void setProvide_delivery_address(String provide_delivery_address) {
        this.provide_delivery_address = provide_delivery_address;
    }

    public void setPurchase_medicine(String purchase_medicine) {
        this.purchase_medicine = purchase_medicine;
    }

    public void setRead_accept_fullerton_terms_privacy(String read_accept_fullerton_terms_privacy) {
        this.read_accept_fullerton_terms_privacy = read_accept_fullerton_terms_privacy;
    }

    public void setReason_art(String reason_art) {
        this.reason_art = reason_art;
    }

    public void setRedirected_tele_consult(String redirected_tele_consult) {
        this.redirected_tele_consult = redirected_tele_consult;
    }

    public void setReferred_by(String referred_by) {
        this.referred_by = referred_by;
    }

    public void setRelated_consultation(String related_consultation) {
        this.related_consultation = related_consultation;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setRemainingTries(String remainingTries) {
        this.remainingTries = remainingTries;
    }

    public void setResendOTP(String resendOTP) {
        this.resendOTP = resendOTP;
    }

    public void setReturn_to_homepage(String return_to_homepage) {
        this.return_to_homepage = return_to_homepage;
    }

    public void setReview_following(String review_following) {
        this.review_following = review_following;
    }

    public void setRostered_routine(String rostered_routine) {
        this.rostered_routine = rostered_routine;
    }

    public void setRunny_nose(String runny_nose) {
        this.runny_nose = runny_nose;
    }

    public void setSame_as_delivery(String same_as_delivery) {
        this.same_as_delivery = same_as_delivery;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setSearch_date_time(String search_date_time) {
        this.search_date_time = search_date_time;
    }

    public void setSearch_supervisor(String search_supervisor) {
        this.search_supervisor = search_supervisor;
    }

    public void setSee_art_supervisor(String see_art_supervisor) {
        this.see_art_supervisor = see_art_supervisor;
    }

    public void setSeen_by_doctor(String seen_by_doctor) {
        this.seen_by_doctor = seen_by_doctor;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public void setSelect_any_telemdicine(String select_any_telemdicine) {
        this.select_any_telemdicine = select_any_telemdicine;
    }

    public void setSelect_art_kit(String select_art_kit) {
        this.select_art_kit = select_art_kit;
    }

    public void setSelect_date(String select_date) {
        this.select_date = select_date;
    }

    public void setSelect_doctor_consult(String select_doctor_consult) {
        this.select_doctor_consult = select_doctor_consult;
    }

    public void setSelect_time(String select_time) {
        this.select_time = select_time;
    }

    public void setSelected_schedule(String selected_schedule) {
        this.selected_schedule = selected_schedule;
    }

    public void setSelf_pay(String self_pay) {
        this.self_pay = self_pay;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setSg_resident(String sg_resident) {
        this.sg_resident = sg_resident;
    }

    public void setSore_throat(String sore_throat) {
        this.sore_throat = sore_throat;
    }

    public void setStay_waiting_room_art(String stay_waiting_room_art) {
        this.stay_waiting_room_art = stay_waiting_room_art;
    }

    public void setStreet_no_name(String street_no_name) {
        this.street_no_name = street_no_name;
    }

    public void setSubmit(String submit) {
        this.submit = submit;
    }

    public void setSuitable_location(String suitable_location) {
        this.suitable_location = suitable_location;
    }

    public void setSupervised_art(String supervised_art) {
        this.supervised_art = supervised_art;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public void setTake_photo(String take_photo) {
        this.take_photo = take_photo;
    }

    public void setTeleConsultation(String teleConsultation) {
        this.teleConsultation = teleConsultation;
    }

    public void setTeleHistory(String teleHistory) {
        this.teleHistory = teleHistory;
    }

    public void setTeleMedicine(String teleMedicine) {
        this.teleMedicine = teleMedicine;
    }

    public void setTeleOTPInvalid(String teleOTPInvalid) {
        this.teleOTPInvalid = teleOTPInvalid;
    }

    public void setTeleOTPMessage(String teleOTPMessage) {
        this.teleOTPMessage = teleOTPMessage;
    }

    public void setTeleProfile(String teleProfile) {
        this.teleProfile = teleProfile;
    }

    public void setTeleRegistration(String teleRegistration) {
        this.teleRegistration = teleRegistration;
    }

    public void setTele_medicine(String tele_medicine) {
        this.tele_medicine = tele_medicine;
    }

    public void setTeleconsultation_begin(String teleconsultation_begin) {
        this.teleconsultation_begin = teleconsultation_begin;
    }

    public void setTerm_conditions(String term_conditions) {
        this.term_conditions = term_conditions;
    }

    public void setThank_waiting(String thank_waiting) {
        this.thank_waiting = thank_waiting;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTime_created(String time_created) {
        this.time_created = time_created;
    }

    public void setTime_schedule(String time_schedule) {
        this.time_schedule = time_schedule;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setTotal_amount_pay(String total_amount_pay) {
        this.total_amount_pay = total_amount_pay;
    }

    public void setTotal_bill(String total_bill) {
        this.total_bill = total_bill;
    }

    public void setTryAgain(String tryAgain) {
        this.tryAgain = tryAgain;
    }

    public void setUlcers(String ulcers) {
        this.ulcers = ulcers;
    }

    public void setUnit_no(String unit_no) {
        this.unit_no = unit_no;
    }

    public void setUnopened_art(String unopened_art) {
        this.unopened_art = unopened_art;
    }

    public void setUpcoming(String upcoming) {
        this.upcoming = upcoming;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }

    public void setUpload_passport(String upload_passport) {
        this.upload_passport = upload_passport;
    }

    public void setUpload_travel(String upload_travel) {
        this.upload_travel = upload_travel;
    }

    public void setVaccination_support(String vaccination_support) {
        this.vaccination_support = vaccination_support;
    }

    public void setView_consultation(String view_consultation) {
        this.view_consultation = view_consultation;
    }

    public void setView_profile(String view_profile) {
        this.view_profile = view_profile;
    }

    public void setVisit_id(String visit_id) {
        this.visit_id = visit_id;
    }

    public void setVomiting_nausea(String vomiting_nausea) {
        this.vomiting_nausea = vomiting_nausea;
    }

    public void setWaiting_room(String waiting_room) {
        this.waiting_room = waiting_room;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public void setWhich_brand_kit(String which_brand_kit) {
        this.which_brand_kit = which_brand_kit;
    }

    public void setYes(String yes) {
        this.yes = yes;
    }

    public void setYou_prepared(String you_prepared) {
        this.you_prepared = you_prepared;
    }

    public void setYour_address(String your_address) {
        this.your_address = your_address;
    }

    public void setYour_appointment(String your_appointment) {
        this.your_appointment = your_appointment;
    }

    public void setYour_consultation_records(String your_consultation_records) {
        this.your_consultation_records = your_consultation_records;
    }

    public void setYour_delivery_code(String your_delivery_code) {
        this.your_delivery_code = your_delivery_code;
    }

    public void setYour_destination(String your_destination) {
        this.your_destination = your_destination;
    }

    /**
     * From here on the accessors follow field declaration order, each getter directly followed by
     * its setter, instead of the name-sorted grouping used above. They behave the same way: a
     * direct return and a direct assignment with no checks.
     */
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getSymptomsCollector() {
        return symptomsCollector;
    }

    public void setSymptomsCollector(String symptomsCollector) {
        this.symptomsCollector = symptomsCollector;
    }

    public String getSeeAll() {
        return seeAll;
    }

    public void setSeeAll(String seeAll) {
        this.seeAll = seeAll;
    }

    public String getSeenByDoctor() {
        return seenByDoctor;
    }

    public void setSeenByDoctor(String seenByDoctor) {
        this.seenByDoctor = seenByDoctor;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTipsContext() {
        return tipsContext;
    }

    public void setTipsContext(String tipsContext) {
        this.tipsContext = tipsContext;
    }

    public String getArtNote1() {
        return artNote1;
    }

    public void setArtNote1(String artNote1) {
        this.artNote1 = artNote1;
    }

    public String getArtNote2() {
        return artNote2;
    }

    public void setArtNote2(String artNote2) {
        this.artNote2 = artNote2;
    }

    public String getArtNote3() {
        return artNote3;
    }

    public void setArtNote3(String artNote3) {
        this.artNote3 = artNote3;
    }

    public String getHsDialog() {
        return hsDialog;
    }

    public void setHsDialog(String hsDialog) {
        this.hsDialog = hsDialog;
    }

    public String getMissedConnecting() {
        return missedConnecting;
    }

    public void setMissedConnecting(String missedConnecting) {
        this.missedConnecting = missedConnecting;
    }

    public String getArtSupervisorCalling() {
        return artSupervisorCalling;
    }

    public void setArtSupervisorCalling(String artSupervisorCalling) {
        this.artSupervisorCalling = artSupervisorCalling;
    }

    public String getPersonalDetails() {
        return personalDetails;
    }

    public void setPersonalDetails(String personalDetails) {
        this.personalDetails = personalDetails;
    }

    public String getPersonalUploadReminder() {
        return personalUploadReminder;
    }

    public void setPersonalUploadReminder(String personalUploadReminder) {
        this.personalUploadReminder = personalUploadReminder;
    }

    public String getAreYouSure() {
        return areYouSure;
    }

    public void setAreYouSure(String areYouSure) {
        this.areYouSure = areYouSure;
    }

    public String getArtConfirmNotes1() {
        return artConfirmNotes1;
    }

    public void setArtConfirmNotes1(String artConfirmNotes1) {
        this.artConfirmNotes1 = artConfirmNotes1;
    }

    public String getArtConfirmNotes2() {
        return artConfirmNotes2;
    }

    public void setArtConfirmNotes2(String artConfirmNotes2) {
        this.artConfirmNotes2 = artConfirmNotes2;
    }

    public String getNoOuttandingPayment() {
        return noOuttandingPayment;
    }

    public void setNoOuttandingPayment(String noOuttandingPayment) {
        this.noOuttandingPayment = noOuttandingPayment;
    }

    public String getInPersonConsultation() {
        return inPersonConsultation;
    }

    public void setInPersonConsultation(String inPersonConsultation) {
        this.inPersonConsultation = inPersonConsultation;
    }

    public String getInPersonConsultationSub() {
        return inPersonConsultationSub;
    }

    public void setInPersonConsultationSub(String inPersonConsultationSub) {
        this.inPersonConsultationSub = inPersonConsultationSub;
    }

    public String getClinics() {
        return clinics;
    }

    public void setClinics(String clinics) {
        this.clinics = clinics;
    }

    public String getTimeForAppointment() {
        return timeForAppointment;
    }

    public void setTimeForAppointment(String timeForAppointment) {
        this.timeForAppointment = timeForAppointment;
    }

    public String getMedicalRecord() {
        return medicalRecord;
    }

    public void setMedicalRecord(String medicalRecord) {
        this.medicalRecord = medicalRecord;
    }

    public String getHealthRecords() {
        return healthRecords;
    }

    public void setHealthRecords(String healthRecords) {
        this.healthRecords = healthRecords;
    }

    public String getScheduledConsultation() {
        return scheduledConsultation;
    }

    public void setScheduledConsultation(String scheduledConsultation) {
        this.scheduledConsultation = scheduledConsultation;
    }

    public String getCompletedConsultation() {
        return completedConsultation;
    }

    public void setCompletedConsultation(String completedConsultation) {
        this.completedConsultation = completedConsultation;
    }

    public String getCancelledConsultation() {
        return cancelledConsultation;
    }

    public void setCancelledConsultation(String cancelledConsultation) {
        this.cancelledConsultation = cancelledConsultation;
    }

    public String getRescheduledConsultation() {
        return rescheduledConsultation;
    }

    public void setRescheduledConsultation(String rescheduledConsultation) {
        this.rescheduledConsultation = rescheduledConsultation;
    }

    public String getReschedule() {
        return reschedule;
    }

    public void setReschedule(String reschedule) {
        this.reschedule = reschedule;
    }

    public String getRescheduleSuccess() {
        return rescheduleSuccess;
    }

    public void setRescheduleSuccess(String rescheduleSuccess) {
        this.rescheduleSuccess = rescheduleSuccess;
    }

    public String getConfirmationReschedule() {
        return confirmationReschedule;
    }

    public void setConfirmationReschedule(String confirmationReschedule) {
        this.confirmationReschedule = confirmationReschedule;
    }

    public String getYouHaveScheduledConsultation() {
        return youHaveScheduledConsultation;
    }

    public void setYouHaveScheduledConsultation(String youHaveScheduledConsultation) {
        this.youHaveScheduledConsultation = youHaveScheduledConsultation;
    }

    public String getYourNewSchedule() {
        return yourNewSchedule;
    }

    public void setYourNewSchedule(String yourNewSchedule) {
        this.yourNewSchedule = yourNewSchedule;
    }

    public String getWhereIsThePain() {
        return whereIsThePain;
    }

    public void setWhereIsThePain(String whereIsThePain) {
        this.whereIsThePain = whereIsThePain;
    }

    public String getRateThePain() {
        return rateThePain;
    }

    public void setRateThePain(String rateThePain) {
        this.rateThePain = rateThePain;
    }

    public String getChooseThePart() {
        return chooseThePart;
    }

    public void setChooseThePart(String chooseThePart) {
        this.chooseThePart = chooseThePart;
    }

    public String getBackAche() {
        return backAche;
    }

    public void setBackAche(String backAche) {
        this.backAche = backAche;
    }

    public String getPainRatingScale() {
        return painRatingScale;
    }

    public void setPainRatingScale(String painRatingScale) {
        this.painRatingScale = painRatingScale;
    }

    public String getItchDurationQuestion() {
        return itchDurationQuestion;
    }

    public void setItchDurationQuestion(String itchDurationQuestion) {
        this.itchDurationQuestion = itchDurationQuestion;
    }

    public String getVaccinationQuestion() {
        return vaccinationQuestion;
    }

    public void setVaccinationQuestion(String vaccinationQuestion) {
        this.vaccinationQuestion = vaccinationQuestion;
    }

    public String getConfirmationNotes1() {
        return confirmationNotes1;
    }

    public void setConfirmationNotes1(String confirmationNotes1) {
        this.confirmationNotes1 = confirmationNotes1;
    }

    public String getConfirmationNotes2() {
        return confirmationNotes2;
    }

    public void setConfirmationNotes2(String confirmationNotes2) {
        this.confirmationNotes2 = confirmationNotes2;
    }

    public String getAvoidDelays() {
        return avoidDelays;
    }

    public void setAvoidDelays(String avoidDelays) {
        this.avoidDelays = avoidDelays;
    }

    public String getNoAvailableDoctor() {
        return noAvailableDoctor;
    }

    public void setNoAvailableDoctor(String noAvailableDoctor) {
        this.noAvailableDoctor = noAvailableDoctor;
    }

    public String getInsufficientCorpBenefits() {
        return insufficientCorpBenefits;
    }

    public void setInsufficientCorpBenefits(String insufficientCorpBenefits) {
        this.insufficientCorpBenefits = insufficientCorpBenefits;
    }

    /**
     * This getter belongs to the only field in the later block without Expose. It is also the only
     * one of those fields that toString prints.
     */
    public String getPayCorporateBenefitsMessage() {
        return payCorporateBenefitsMessage;
    }

    public void setPayCorporateBenefitsMessage(String payCorporateBenefitsMessage) {
        this.payCorporateBenefitsMessage = payCorporateBenefitsMessage;
    }

    /**
     * Reads the first Expose-marked field after the unmarked payCorporateBenefitsMessage. Its
     * value is never part of toString output.
     */
    public String getYouWantToGoBack() {
        return youWantToGoBack;
    }

    public void setYouWantToGoBack(String youWantToGoBack) {
        this.youWantToGoBack = youWantToGoBack;
    }

    public String getOnDemandCurrentPos() {
        return onDemandCurrentPos;
    }

    public void setOnDemandCurrentPos(String onDemandCurrentPos) {
        this.onDemandCurrentPos = onDemandCurrentPos;
    }

    public String getPleaseCheckWhatapplies() {
        return pleaseCheckWhatapplies;
    }

    public void setPleaseCheckWhatapplies(String pleaseCheckWhatapplies) {
        this.pleaseCheckWhatapplies = pleaseCheckWhatapplies;
    }

    public String getReasonForYourVisit() {
        return reasonForYourVisit;
    }

    public void setReasonForYourVisit(String reasonForYourVisit) {
        this.reasonForYourVisit = reasonForYourVisit;
    }

    public String getOnDemandNotes1() {
        return onDemandNotes1;
    }

    public void setOnDemandNotes1(String onDemandNotes1) {
        this.onDemandNotes1 = onDemandNotes1;
    }

    public String getOnDemandNotes2() {
        return onDemandNotes2;
    }

    public void setOnDemandNotes2(String onDemandNotes2) {
        this.onDemandNotes2 = onDemandNotes2;
    }

    public String getDoctorWillConnect() {
        return doctorWillConnect;
    }

    public void setDoctorWillConnect(String doctorWillConnect) {
        this.doctorWillConnect = doctorWillConnect;
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    public String getCancelYourAppointment() {
        return cancelYourAppointment;
    }

    public void setCancelYourAppointment(String cancelYourAppointment) {
        this.cancelYourAppointment = cancelYourAppointment;
    }

    public String getSitesOfPain() {
        return sitesOfPain;
    }

    public void setSitesOfPain(String sitesOfPain) {
        this.sitesOfPain = sitesOfPain;
    }

    public String getFilesUploaded() {
        return filesUploaded;
    }

    public void setFilesUploaded(String filesUploaded) {
        this.filesUploaded = filesUploaded;
    }

    public String getThankYourForPaymentMeds() {
        return thankYourForPaymentMeds;
    }

    public void setThankYourForPaymentMeds(String thankYourForPaymentMeds) {
        this.thankYourForPaymentMeds = thankYourForPaymentMeds;
    }

    public String getPendingDelivery() {
        return pendingDelivery;
    }

    public void setPendingDelivery(String pendingDelivery) {
        this.pendingDelivery = pendingDelivery;
    }

    public String getSaveProfile() {
        return saveProfile;
    }

    public void setSaveProfile(String saveProfile) {
        this.saveProfile = saveProfile;
    }

    public String getCancelYourBooking() {
        return cancelYourBooking;
    }

    public void setCancelYourBooking(String cancelYourBooking) {
        this.cancelYourBooking = cancelYourBooking;
    }

    public String getProvideDeliveryAddressAndDate() {
        return provideDeliveryAddressAndDate;
    }

    public void setProvideDeliveryAddressAndDate(String provideDeliveryAddressAndDate) {
        this.provideDeliveryAddressAndDate = provideDeliveryAddressAndDate;
    }

    public String getSave() {
        return save;
    }

    public void setSave(String save) {
        this.save = save;
    }

    public String getPleaseReviewBeforePurchasing() {
        return pleaseReviewBeforePurchasing;
    }

    public void setPleaseReviewBeforePurchasing(String pleaseReviewBeforePurchasing) {
        this.pleaseReviewBeforePurchasing = pleaseReviewBeforePurchasing;
    }

    public String getDeliveryFees() {
        return deliveryFees;
    }

    public void setDeliveryFees(String deliveryFees) {
        this.deliveryFees = deliveryFees;
    }

    public String getTotalIncludingGST() {
        return totalIncludingGST;
    }

    public void setTotalIncludingGST(String totalIncludingGST) {
        this.totalIncludingGST = totalIncludingGST;
    }

    public String getMedCert() {
        return medCert;
    }

    public void setMedCert(String medCert) {
        this.medCert = medCert;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getYearsInPractice() {
        return yearsInPractice;
    }

    /**
     * Last accessor pair. A field added after yearsInPractice needs its own getter and setter.
     * Whether it carries Expose decides whether an Expose-only Gson fills it, and it stays out of
     * toString unless a line is appended there.
     */
    public void setYearsInPractice(String yearsInPractice) {
        this.yearsInPractice = yearsInPractice;
    }

    /**
     * Prints, in declaration order, every field from teleMedicine through medicationFee, then
     * payCorporateBenefitsMessage. All fields marked with Expose are left out. A field added to the
     * class will not appear in this output unless it is also appended here.
     */
    @Override
    public String toString() {
        // Unset Strings print as 'null' inside quotes, which cannot be told apart from a field
        // holding the four-letter text "null". Lists print without quotes through List.toString,
        // using each element's own toString. For example, a fresh instance after setYes("Y") and
        // setCountryCode(new ArrayList<>()) gives output starting TeleMedPage{teleMedicine='null',
        // containing countryCode=[] and yes='Y', while countryList, never set, prints as
        // countryList=null.
        return "TeleMedPage{" +
                "teleMedicine='" + teleMedicine + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", emailAddress='" + emailAddress + '\'' +
                ", confirmButton='" + confirmButton + '\'' +
                ", cancelButton='" + cancelButton + '\'' +
                ", teleRegistration='" + teleRegistration + '\'' +
                ", teleOTPMessage='" + teleOTPMessage + '\'' +
                ", enterOTP='" + enterOTP + '\'' +
                ", OTPExpiresIn='" + OTPExpiresIn + '\'' +
                ", OTPExpired='" + OTPExpired + '\'' +
                ", resendOTP='" + resendOTP + '\'' +
                ", submit='" + submit + '\'' +
                ", incorrectOTP='" + incorrectOTP + '\'' +
                ", teleOTPInvalid='" + teleOTPInvalid + '\'' +
                ", remainingTries='" + remainingTries + '\'' +
                ", tryAgain='" + tryAgain + '\'' +
                ", countryCode=" + countryCode +
                ", nationality=" + nationality +
                ", choosemember='" + choosemember + '\'' +
                ", select='" + select + '\'' +
                ", personalinfo='" + personalinfo + '\'' +
                ", next='" + next + '\'' +
                ", teleConsultation='" + teleConsultation + '\'' +
                ", consuldoctor='" + consuldoctor + '\'' +
                ", teleProfile='" + teleProfile + '\'' +
                ", teleHistory='" + teleHistory + '\'' +
                ", countryList=" + countryList +
                ", how_help='" + how_help + '\'' +
                ", supervised_art='" + supervised_art + '\'' +
                ", select_art_kit='" + select_art_kit + '\'' +
                ", which_brand_kit='" + which_brand_kit + '\'' +
                ", enter_art='" + enter_art + '\'' +
                ", reason_art='" + reason_art + '\'' +
                ", pre_event='" + pre_event + '\'' +
                ", rostered_routine='" + rostered_routine + '\'' +
                ", referred_by='" + referred_by + '\'' +
                ", pre_departure_entering='" + pre_departure_entering + '\'' +
                ", pre_departure_leaving='" + pre_departure_leaving + '\'' +
                ", next_art='" + next_art + '\'' +
                ", any_signs='" + any_signs + '\'' +
                ", example_symptoms='" + example_symptoms + '\'' +
                ", sore_throat='" + sore_throat + '\'' +
                ", cough='" + cough + '\'' +
                ", fever='" + fever + '\'' +
                ", runny_nose='" + runny_nose + '\'' +
                ", no='" + no + '\'' +
                ", yes='" + yes + '\'' +
                ", seen_by_doctor='" + seen_by_doctor + '\'' +
                ", redirected_tele_consult='" + redirected_tele_consult + '\'' +
                ", got_it='" + got_it + '\'' +
                ", art_supervisor='" + art_supervisor + '\'' +
                ", by_proceeding='" + by_proceeding + '\'' +
                ", sg_resident='" + sg_resident + '\'' +
                ", your_destination='" + your_destination + '\'' +
                ", your_appointment='" + your_appointment + '\'' +
                ", you_prepared='" + you_prepared + '\'' +
                ", departure_details='" + departure_details + '\'' +
                ", destination='" + destination + '\'' +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", upload_travel='" + upload_travel + '\'' +
                ", ensure_departure='" + ensure_departure + '\'' +
                ", upload='" + upload + '\'' +
                ", take_photo='" + take_photo + '\'' +
                ", upload_passport='" + upload_passport + '\'' +
                ", ensure_personal_details='" + ensure_personal_details + '\'' +
                ", please_choose_supervisor='" + please_choose_supervisor + '\'' +
                ", search_supervisor='" + search_supervisor + '\'' +
                ", earliest_at='" + earliest_at + '\'' +
                ", view_profile='" + view_profile + '\'' +
                ", select_time='" + select_time + '\'' +
                ", confirmation_payment='" + confirmation_payment + '\'' +
                ", review_following='" + review_following + '\'' +
                ", selected_schedule='" + selected_schedule + '\'' +
                ", before_proceeding_appointment='" + before_proceeding_appointment + '\'' +
                ", unopened_art='" + unopened_art + '\'' +
                ", do_not_open='" + do_not_open + '\'' +
                ", suitable_location='" + suitable_location + '\'' +
                ", find_a_table='" + find_a_table + '\'' +
                ", physical_id='" + physical_id + '\'' +
                ", proof_identification='" + proof_identification + '\'' +
                ", consultation='" + consultation + '\'' +
                ", supervisor='" + supervisor + '\'' +
                ", service='" + service + '\'' +
                ", time_schedule='" + time_schedule + '\'' +
                ", patient_name='" + patient_name + '\'' +
                ", consultation_fee='" + consultation_fee + '\'' +
                ", gst_7='" + gst_7 + '\'' +
                ", total='" + total + '\'' +
                ", pay_with_debit='" + pay_with_debit + '\'' +
                ", appointment_booked_successfully='" + appointment_booked_successfully + '\'' +
                ", visit_id='" + visit_id + '\'' +
                ", return_to_homepage='" + return_to_homepage + '\'' +
                ", add_to_calendar='" + add_to_calendar + '\'' +
                ", appointment_10min='" + appointment_10min + '\'' +
                ", before_we_start='" + before_we_start + '\'' +
                ", provide_address='" + provide_address + '\'' +
                ", house_block_no='" + house_block_no + '\'' +
                ", street_no_name='" + street_no_name + '\'' +
                ", unit_no='" + unit_no + '\'' +
                ", country_postal='" + country_postal + '\'' +
                ", same_as_delivery='" + same_as_delivery + '\'' +
                ", waiting_room='" + waiting_room + '\'' +
                ", see_art_supervisor='" + see_art_supervisor + '\'' +
                ", teleconsultation_begin='" + teleconsultation_begin + '\'' +
                ", stay_waiting_room_art='" + stay_waiting_room_art + '\'' +
                ", consultation_completed='" + consultation_completed + '\'' +
                ", related_consultation='" + related_consultation + '\'' +
                ", view_consultation='" + view_consultation + '\'' +
                ", consultation_details='" + consultation_details + '\'' +
                ", completed_consultation='" + completed_consultation + '\'' +
                ", digital_consultation='" + digital_consultation + '\'' +
                ", pending_medication='" + pending_medication + '\'' +
                ", completed='" + completed + '\'' +
                ", time_created='" + time_created + '\'' +
                ", consultation_fees_lower='" + consultation_fees_lower + '\'' +
                ", prescription='" + prescription + '\'' +
                ", buy_medicine='" + buy_medicine + '\'' +
                ", purchase_medicine='" + purchase_medicine + '\'' +
                ", prescription_lower='" + prescription_lower + '\'' +
                ", total_amount='" + total_amount + '\'' +
                ", delivery='" + delivery + '\'' +
                ", provide_delivery_address='" + provide_delivery_address + '\'' +
                ", delivery_address='" + delivery_address + '\'' +
                ", select_date='" + select_date + '\'' +
                ", note_200_words='" + note_200_words + '\'' +
                ", pay='" + pay + '\'' +
                ", corporate_pay='" + corporate_pay + '\'' +
                ", self_pay='" + self_pay + '\'' +
                ", notice_insufficient_benefits='" + notice_insufficient_benefits + '\'' +
                ", total_bill='" + total_bill + '\'' +
                ", corporate_benefit='" + corporate_benefit + '\'' +
                ", total_amount_pay='" + total_amount_pay + '\'' +
                ", have_read_term_conditions='" + have_read_term_conditions + '\'' +
                ", term_conditions='" + term_conditions + '\'' +
                ", pay_corporate_benefit='" + pay_corporate_benefit + '\'' +
                ", payment_accepted='" + payment_accepted + '\'' +
                ", your_delivery_code='" + your_delivery_code + '\'' +
                ", date_and_time='" + date_and_time + '\'' +
                ", tele_medicine='" + tele_medicine + '\'' +
                ", select_any_telemdicine='" + select_any_telemdicine + '\'' +
                ", read_accept_fullerton_terms_privacy='" + read_accept_fullerton_terms_privacy + '\'' +
                ", fullerton_terms='" + fullerton_terms + '\'' +
                ", fullerton_privacy='" + fullerton_privacy + '\'' +
                ", bhs='" + bhs + '\'' +
                ", ehs='" + ehs + '\'' +
                ", complimentary_reviews='" + complimentary_reviews + '\'' +
                ", proceed='" + proceed + '\'' +
                ", close='" + close + '\'' +
                ", vaccination_support='" + vaccination_support + '\'' +
                ", flu='" + flu + '\'' +
                ", diarrhoea='" + diarrhoea + '\'' +
                ", eczema='" + eczema + '\'' +
                ", gout='" + gout + '\'' +
                ", back_pain='" + back_pain + '\'' +
                ", asthma='" + asthma + '\'' +
                ", neck_pain='" + neck_pain + '\'' +
                ", allergy_reaction='" + allergy_reaction + '\'' +
                ", pain='" + pain + '\'' +
                ", ulcers='" + ulcers + '\'' +
                ", constipation='" + constipation + '\'' +
                ", hyperlipidemia='" + hyperlipidemia + '\'' +
                ", itch_rash='" + itch_rash + '\'' +
                ", vomiting_nausea='" + vomiting_nausea + '\'' +
                ", headache='" + headache + '\'' +
                ", hypertension='" + hypertension + '\'' +
                ", generalised_aches='" + generalised_aches + '\'' +
                ", joint_aches='" + joint_aches + '\'' +
                ", abdominal_pain='" + abdominal_pain + '\'' +
                ", chest_pain='" + chest_pain + '\'' +
                ", duration_symptoms='" + duration_symptoms + '\'' +
                ", input_answer='" + input_answer + '\'' +
                ", day='" + day + '\'' +
                ", days='" + days + '\'' +
                ", weeks='" + weeks + '\'' +
                ", i_do_not_know='" + i_do_not_know + '\'' +
                ", please_select_symptoms='" + please_select_symptoms + '\'' +
                ", any_drug_allergies='" + any_drug_allergies + '\'' +
                ", fill_text_box='" + fill_text_box + '\'' +
                ", on_demand_consult='" + on_demand_consult + '\'' +
                ", consult_doctor_now='" + consult_doctor_now + '\'' +
                ", estimate_waiting_time='" + estimate_waiting_time + '\'' +
                ", connect_now='" + connect_now + '\'' +
                ", doctor_will_attending='" + doctor_will_attending + '\'' +
                ", please_wait_in_lobby='" + please_wait_in_lobby + '\'' +
                ", cancel_request='" + cancel_request + '\'' +
                ", thank_waiting='" + thank_waiting + '\'' +
                ", position='" + position + '\'' +
                ", next_in_queue='" + next_in_queue + '\'' +
                ", estimated_wait='" + estimated_wait + '\'' +
                ", book_an_appointment='" + book_an_appointment + '\'' +
                ", select_doctor_consult='" + select_doctor_consult + '\'' +
                ", search='" + search + '\'' +
                ", search_date_time='" + search_date_time + '\'' +
                ", doctor='" + doctor + '\'' +
                ", appointment_date_time='" + appointment_date_time + '\'' +
                ", patient='" + patient + '\'' +
                ", ensure_your_information='" + ensure_your_information + '\'' +
                ", full_name='" + full_name + '\'' +
                ", national_passport='" + national_passport + '\'' +
                ", dob='" + dob + '\'' +
                ", gender='" + gender + '\'' +
                ", code='" + code + '\'' +
                ", mobile_number='" + mobile_number + '\'' +
                ", nationality_text='" + nationality_text + '\'' +
                ", email_address='" + email_address + '\'' +
                ", your_address='" + your_address + '\'' +
                ", current_location='" + current_location + '\'' +
                ", emergency_contact='" + emergency_contact + '\'' +
                ", name='" + name + '\'' +
                ", relationship='" + relationship + '\'' +
                ", consultations='" + consultations + '\'' +
                ", your_consultation_records='" + your_consultation_records + '\'' +
                ", previous_appointment='" + previous_appointment + '\'' +
                ", cancelled='" + cancelled + '\'' +
                ", upcoming='" + upcoming + '\'' +
                ", medicationFee='" + medicationFee + '\'' +
                ", payCorporateBenefitsMessage='" + payCorporateBenefitsMessage + '\'' +
                '}';
    }
}
