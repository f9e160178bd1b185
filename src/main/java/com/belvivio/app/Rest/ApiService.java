/*
 * Declares the Retrofit contract the app uses to reach several back ends. Each abstract method
 * becomes one HTTP request, and the caller gets a Call that it executes or enqueues. The requests
 * fall into a few shapes. Form-encoded posts carry @Field values and mostly the Authorization,
 * x-api-key and x-sec-key headers. JSON posts serialize one @Body object, many of them to the
 * single api.php path where only the body tells requests apart. Teleconsultation calls carry
 * Client-Type, Authorization and Account-Token headers, and there are some multipart uploads.
 * Replies come back as model objects through a converter, or as String, JsonObject or raw
 * ResponseBody for the caller to parse, and the interface holds no state of its own.
 */
package com.belvivio.app.Rest;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.belvivio.app.Model.ARTInfoReturnObj;
import com.belvivio.app.Model.Announcement;
import com.belvivio.app.Model.ApiVersionCheckModel;
import com.belvivio.app.Model.AppThemeReturnObj;
import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.AppointmentObj;
import com.belvivio.app.Model.AppointmentPaymentObj;
import com.belvivio.app.Model.AppointmentReturnObj;
import com.belvivio.app.Model.CalculateDrugCostReturnObj;
import com.belvivio.app.Model.ChatbotEndorsementReturnObj;
import com.belvivio.app.Model.ChatbotInfoParams;
import com.belvivio.app.Model.CheckRescheduleObj;
import com.belvivio.app.Model.CheckRescheduleReturnObj;
import com.belvivio.app.Model.ClaimDocumentsReturnObj;
import com.belvivio.app.Model.ConsultationCostReturnObj;
import com.belvivio.app.Model.ConsultationCostSReturnObj;
import com.belvivio.app.Model.ConsultationHistoryResponse;
import com.belvivio.app.Model.CountryCodeInfo;
import com.belvivio.app.Model.CreateOTPReturnObj;
import com.belvivio.app.Model.CreateTokenReturnObj;
import com.belvivio.app.Model.DA.DABookAppointmentObj;
import com.belvivio.app.Model.DA.DACheckStatusObj;
import com.belvivio.app.Model.DA.DAClaimPaymentReturnObj;
import com.belvivio.app.Model.DA.DAClaimantCapReturnObj;
import com.belvivio.app.Model.DA.DAConsRequestReturnObj;
import com.belvivio.app.Model.DA.DAConsultUpdateObj;
import com.belvivio.app.Model.DA.DACountryListObj;
import com.belvivio.app.Model.DA.DACreatePatientObj;
import com.belvivio.app.Model.DA.DADisclaimerObj;
import com.belvivio.app.Model.DA.DADoctorSlotObj;
import com.belvivio.app.Model.DA.DADownloadDocumentObj;
import com.belvivio.app.Model.DA.DAEmailDocumentObj;
import com.belvivio.app.Model.DA.DAFaqListObj;
import com.belvivio.app.Model.DA.DAForGPObj;
import com.belvivio.app.Model.DA.DAGetClaimPaymentReturnObj;
import com.belvivio.app.Model.DA.DAGetConsultDetailObj;
import com.belvivio.app.Model.DA.DAGetConsultHistoryListObj;
import com.belvivio.app.Model.DA.DAGetDoctorsListObj;
import com.belvivio.app.Model.DA.DAGetPatientObj;
import com.belvivio.app.Model.DA.DAPurchasePrescriptionObj;
import com.belvivio.app.Model.DA.DAPurchaseReturn;
import com.belvivio.app.Model.DA.DARateConsultObj;
import com.belvivio.app.Model.DA.DARescheduleAppointmentObj;
import com.belvivio.app.Model.DA.DASearchForGPObj;
import com.belvivio.app.Model.DA.DASearchPatientObj;
import com.belvivio.app.Model.DA.DASendOTPListObj;
import com.belvivio.app.Model.DA.DASymptomsObj;
import com.belvivio.app.Model.DA.DAUpdatePatientObj;
import com.belvivio.app.Model.DA.DAValidateIDObj;
import com.belvivio.app.Model.DA.DAValidateSymptomsObj;
import com.belvivio.app.Model.DA.DAVerifyOTPObj;
import com.belvivio.app.Model.DiagnosisSearchReturnObj;
import com.belvivio.app.Model.DoctorInfoReturnObj;
import com.belvivio.app.Model.FulerUserReturnObj;
import com.belvivio.app.Model.FullerUser;
import com.belvivio.app.Model.GLHistoryReturnObj;
import com.belvivio.app.Model.GLMemberListReturnObj;
import com.belvivio.app.Model.GetAppVersionRequestBody;
import com.belvivio.app.Model.GetAppVersionResponse;
import com.belvivio.app.Model.GetPersonalRecordsResponse;
import com.belvivio.app.Model.GetReasonListingResponse;
import com.belvivio.app.Model.HealReturnObj;
import com.belvivio.app.Model.HospitalSearchList;
import com.belvivio.app.Model.IHPAuthorization;
import com.belvivio.app.Model.KeyValueResponse;
import com.belvivio.app.Model.LFDrugCostReturnObj;
import com.belvivio.app.Model.LFMemberListReturnObj;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.MainAnnouncement;
import com.belvivio.app.Model.MedicalDeliveryReturnObj;
import com.belvivio.app.Model.MemberBankListRequest;
import com.belvivio.app.Model.MemberBankListResponse;
import com.belvivio.app.Model.MemberBankUpdateRequest;
import com.belvivio.app.Model.MemberBankUpdateResponse;
import com.belvivio.app.Model.MobTokenResponse;
import com.belvivio.app.Model.MultiCardReturnObj;
import com.belvivio.app.Model.OnDemandDoctorReturnObj;
import com.belvivio.app.Model.OnDemandJoinInReturnObj;
import com.belvivio.app.Model.OnDemandQueueReturnObj;
import com.belvivio.app.Model.OnDemandWaitingReturnObj;
import com.belvivio.app.Model.PDPADeclarationRequest;
import com.belvivio.app.Model.PDPADeclarationResponse;
import com.belvivio.app.Model.PaymentDetailsReturnObj;
import com.belvivio.app.Model.PaymentRegisterObj;
import com.belvivio.app.Model.PaymentRegisterResponse;
import com.belvivio.app.Model.PaymentSessionObj;
import com.belvivio.app.Model.PaymentSessionReturnObj;
import com.belvivio.app.Model.PublicKey;
import com.belvivio.app.Model.RequestGLReturnObj;
import com.belvivio.app.Model.RescheduleObj;
import com.belvivio.app.Model.RescheduleReturnObj;
import com.belvivio.app.Model.ReviewObj;
import com.belvivio.app.Model.ServiceCodeReturnObj;
import com.belvivio.app.Model.SgPostalCodeReturnObj;
import com.belvivio.app.Model.SingpassLoginData;
import com.belvivio.app.Model.SpecialtyListReturnObj;
import com.belvivio.app.Model.SubClaimCategoryReturnObj;
import com.belvivio.app.Model.SubSpecialtyListReturnObj;
import com.belvivio.app.Model.SubmitConsultReturnObj;
import com.belvivio.app.Model.SubmitPrescriptionObj;
import com.belvivio.app.Model.SubmitPrescriptionReturnObj;
import com.belvivio.app.Model.SurchargeTimingReturnObj;
import com.belvivio.app.Model.SymptomsObj;
import com.belvivio.app.Model.SymptomsReturnObj;
import com.belvivio.app.Model.TeleAPIData;
import com.belvivio.app.Model.TeleDoctorsResponse;
import com.belvivio.app.Model.TeleLoginReturnObj;
import com.belvivio.app.Model.TeleMedOTP;
import com.belvivio.app.Model.TeleVerifyOTPReturnObj;
import com.belvivio.app.Model.UpdateMemberInfo;
import com.belvivio.app.Model.claimdocument.ClaimDocument;
import com.belvivio.app.Model.flex_enrolment.FlexBenefitsRootModel;
import com.belvivio.app.Model.flex_enrolment.FlexMemberEligibilityModel;
import com.belvivio.app.Model.notification.NotificationMsgModel;
import com.belvivio.app.Model.notification.UpdateNotificationStatus;
import com.belvivio.app.Model.settelmentdocument.SettelmentDocument;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime, so the annotations are the whole behaviour: a
 * path, field name or annotation change alters what goes on the wire, and nothing checks it
 * against the server. Every returned Call is single-use; executing or enqueuing the same instance
 * twice throws, so a retry needs clone() or a fresh call to the method. Relative paths resolve
 * against the base URL of whichever Retrofit instance created the service.
 */
public interface ApiService {

    /**
     * Form-encoded POST carrying only queryStr, with no Authorization or key headers, so it needs
     * no prior token; the reply is converted to CountryCodeInfo.
     */
    @FormUrlEncoded
    @POST("m_geocoding")
    Call<CountryCodeInfo> getCountryCode(@Field("queryStr") String queryStr);

    /**
     * Sends UserName, Password and grant_type as form fields and converts the reply to
     * IHPAuthorization. Retrofit percent-encodes each field, so a password containing & or = still
     * arrives as one value. No Authorization header is attached to this call.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("GetToken")
    Call<IHPAuthorization> getToken(@Field("UserName") String username, @Field("Password") String password, @Field("grant_type") String txt);

    /**
     * Requests a claim document keyed by E_ROCNO. The Authorization and two key headers go in
     * headers while the rest fill the form body in parameter order, so BuildInfo is still last in
     * the body. A null header or field is left out of the request rather than sent empty.
     * CompanyName goes out under the field name CoyID and os under Entity.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("GetClaimDocument")
    Call<ClaimDocument> getClaimDocuments(@Header("Authorization") String accessToken,
                                          @Field("v") String appversion,
                                          @Field("RegTo") String RegTo,
                                          @Field("CoyID") String CompanyName,
                                          @Field("Entity") String os,
                                          @Field("E_ROCNO") String E_ROCNO,
                                          @Header("x-api-key") String apikey,
                                          @Header("x-sec-key") String seckey,
                                          @Field("BuildInfo") String BuildInfo);
    /**
     * JSON POST: the converter serializes GetAppVersionRequestBody as the whole body, and passing
     * null makes Retrofit throw before any request is made. The version data travels inside that
     * object rather than in a v form field as on the form calls.
     */
    @Headers({"Content-Type:application/json"})
    @POST("GetAppVersion")
    Call<GetAppVersionResponse> getAppVersion(@Header("Authorization") String accessToken,
                                              @Header("x-api-key") String apikey,
                                              @Header("x-sec-key") String seckey,
                                              @Body GetAppVersionRequestBody getAppVersionRequestBody);

    /**
     * Sends only v and BuildInfo, with no Authorization or key headers, so it can run before a
     * token exists. The annotations appear in a different order from the other form calls, but
     * Retrofit treats them the same.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("GetMaintAnnouncementMsg")
    @FormUrlEncoded
    Call<MainAnnouncement> getMainAnnouncementMsg(@Field("v") String appversion,
                                                  @Field("BuildInfo") String BuildInfo);

    /**
     * Like getCountryCode, posts only queryStr with no credentials; the reply maps to
     * ApiVersionCheckModel.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("m_version")
    Call<ApiVersionCheckModel> getApiVersion(@Field("queryStr") String queryStr);

    /**
     * Posts RegisteredTo, MAI_P3 and MAI_P4 beside v and BuildInfo, with the three credential
     * headers, and converts the reply to AppThemeReturnObj. The token string is sent exactly as
     * passed; nothing here adds a scheme prefix.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("reSkin")
    Call<AppThemeReturnObj> getAppSkin(@Header("Authorization") String accessToken,
                                       @Field("v") String appversion,
                                       @Field("RegisteredTo") String RegisteredTo,
                                       @Field("MAI_P3") String MAI_P3,
                                       @Field("MAI_P4") String MAI_P4,
                                       @Header("x-api-key") String apikey,
                                       @Header("x-sec-key") String seckey,
                                       @Field("BuildInfo") String BuildInfo);


    /**
     * Sends MAI_P1 to MAI_P4 to the verification page and hands back the reply text as a String
     * for the caller to parse. Here v is a form field; getLoginMY posts to the same page but puts
     * v in the URL query, so the two build different requests.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_Verification.asp")
    Call<String> getLogin(@Header("Authorization") String accessToken,
                            @Field("v") String appversion,
                            @Field("MAI_P1") String MAI_P1,
                            @Field("MAI_P2") String MAI_P2,
                            @Field("MAI_P3") String MAI_P3,
                            @Field("MAI_P4") String MAI_P4,
                            @Field("BuildInfo") String BuildInfo);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_LandPgParam.asp")
    Call<String> getHomePageParams(@Header("Authorization") String accessToken,
                                   @Query("v") String appversion,
                                   @Field("RegisteredTo") String RegisteredTo,
                                   @Field("CompanyID") String CompanyID,
                                   @Field("MAI_P4") String MAI_P4,
                                   @Field("PlayerID") String PlayerID,
                                   @Field("BuildInfo") String BuildInfo);

    /**
     * Posts the same fields in the same order to the same MobApp_Ent.asp page as getBenefits, so
     * the two methods build identical requests for the same arguments. The reply is raw text.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_Ent.asp")
    Call<String> getBenefitSummary(@Header("Authorization") String accessToken,
                                   @Query("v") String appversion,
                                   @Field("RegisteredTo") String RegisteredTo,
                                   @Field("CompanyID") String CompanyID,
                                   @Field("MAI_P4") String MAI_P4,
                                   @Field("MAI_P5") String MAI_P5,
                                   @Field("ClmName") String ClmName,
                                   @Field("BuildInfo") String BuildInfo);

    /**
     * Same page, fields and order as getBenefitSummary. The String reply is left for the caller to
     * parse.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_Ent.asp")
    Call<String> getBenefits(@Header("Authorization") String accessToken,
                             @Query("v") String appversion,
                             @Field("RegisteredTo") String RegisteredTo,
                             @Field("CompanyID") String CompanyID,
                             @Field("MAI_P4") String MAI_P4,
                             @Field("MAI_P5") String MAI_P5,
                             @Field("ClmName") String ClmName,
                             @Field("BuildInfo") String BuildInfo);

    /**
     * Converts the family member list reply into LFMemberListReturnObj. Fields use the short names
     * RegTo, CoyID and Entity rather than the RegisteredTo and CompanyID of the .asp pages. The
     * server sees only the annotation names, so moving a call between the two families means
     * renaming these too.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("LF_FamilyMemberList")
    Call<LFMemberListReturnObj> getLFMemberList(@Header("Authorization") String accessToken,
                                                   @Field("v") String v,
                                                   @Field("RegTo") String regTo,
                                                   @Field("CoyID") String coyID,
                                                   @Field("Entity") String entity,
                                                   @Header("x-api-key") String apikey,
                                                   @Header("x-sec-key") String seckey,
                                                   @Field("BuildInfo") String buildInfo);

    /**
     * Fetches the e-card page as raw text with v in the query string. getMultipleEcards posts to a
     * different path, eCard, and converts its reply to MultiCardReturnObj.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_eCard.asp")
    Call<String> getECard(@Header("Authorization") String accessToken,
                                  @Query("v") String appversion,
                                  @Field("RegisteredTo") String RegisteredTo,
                                  @Field("CompanyID") String CompanyID,
                                  @Field("MAI_P4") String MAI_P4,
                                  @Field("BuildInfo") String BuildInfo);

    /**
     * The Entity field is filled from a parameter named os, so whatever the caller passes there
     * reaches the server as Entity. Credentials go in headers, and the reply is converted rather
     * than returned as text.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("eCard")
    Call<MultiCardReturnObj> getMultipleEcards(@Header("Authorization") String accessToken,
                               @Field("v") String version,
                               @Field("CoyID") String CoyID,
                               @Field("Entity") String os,
                               @Field("RegTo") String RegTo,
                               @Header("x-api-key") String apikey,
                               @Header("x-sec-key") String seckey,
                               @Field("BuildInfo") String buildinfo);

    /**
     * Posts to the PDPA declaration page with v in the query and returns raw text.
     * getPDPADeclaration instead sends a JSON body to the PDPADecl path.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_PDPADecl.asp")
    Call<String> getLoginPDPA(@Header("Authorization") String accessToken,
                                @Query("v") String appversion,
                                @Field("RegisteredTo") String RegisteredTo,
                                @Field("CompanyID") String CompanyID,
                                @Field("MAI_P4") String MAI_P4,
                                @Field("BuildInfo") String BuildInfo);

    @Headers({"Content-Type:application/json"})
    @POST("PDPADecl")
    Call<PDPADeclarationResponse> getPDPADeclaration(@Header("Authorization") String accessToken,
                                                 @Header("x-api-key") String apikey,
                                                 @Header("x-sec-key") String seckey,
                                                 @Body PDPADeclarationRequest pdpa);

    /**
     * Serializes a MemberBankListRequest as the JSON body. Authorization and both key headers are
     * per-call parameters, so every caller must supply all three.
     */
    @Headers({"Content-Type:application/json"})
    @POST("Member_BankList")
    Call<MemberBankListResponse> getMemberBankList(@Header("Authorization") String accessToken,
                                                   @Header("x-api-key") String apikey,
                                                   @Header("x-sec-key") String seckey,
                                                   @Body MemberBankListRequest memberBankListRequest);


    /**
     * Sends the new EmailID and MobNo as form fields. The header parameters come first in the
     * signature, but Retrofit still routes them to headers, and the body keeps field order: v,
     * RegTo, CoyID, Entity, EmailID, MobNo, BuildInfo.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MemberInfoUpdate")
    Call<UpdateMemberInfo> updateMemberInfo(@Header("Authorization") String accessToken,
                                            @Header("x-api-key") String apikey,
                                            @Header("x-sec-key") String seckey,
                                            @Field("v") String v,
                                            @Field("RegTo") String regTo,
                                            @Field("CoyID") String coyID,
                                            @Field("Entity") String entity,
                                            @Field("EmailID") String emailID,
                                            @Field("MobNo") String mobNo,
                                            @Field("BuildInfo") String buildInfo);


    /**
     * Writes bank details by serializing a MemberBankUpdateRequest as the JSON body; the reply
     * maps to MemberBankUpdateResponse.
     */
    @Headers({"Content-Type:application/json"})
    @POST("Member_BankUpdate")
    Call<MemberBankUpdateResponse> updateMemberBankInfo(@Header("Authorization") String accessToken,
                                                        @Header("x-api-key") String apikey,
                                                        @Header("x-sec-key") String seckey,
                                                        @Body MemberBankUpdateRequest memberBankUpdateRequest);

    /**
     * Submits MobileNum with v in the query string. Retrofit only reports the HTTP status through
     * Response, so any application-level outcome is inside the returned text.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobAPP_MbrMobNoUpd.asp")
    Call<String> submitMobileNumber(@Header("Authorization") String accessToken,
                                @Query("v") String appversion,
                                @Field("RegisteredTo") String RegisteredTo,
                                @Field("CompanyID") String CompanyID,
                                @Field("MAI_P4") String MAI_P4,
                                @Field("MobileNum") String MobileNum,
                                @Field("BuildInfo") String BuildInfo);

    /**
     * Sends a member (rdoMemberID), ClmDate and SubClaimCategory, with v in the query, and returns
     * raw text. getBenefitSelectionJson sends the same fields to the same page but yields a
     * JsonObject.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_CS_BenSel.asp")
    Call<String> getBenefitSelection(@Header("Authorization") String accessToken,
                                     @Query("v") String appversion,
                                     @Field("RegisteredTo") String RegisteredTo,
                                     @Field("CompanyID") String CompanyID,
                                     @Field("MAI_P4") String MAI_P4,
                                     @Field("rdoMemberID") String rdoMemberID,
                                     @Field("ClmDate") String ClmDate,
                                     @Field("SubClaimCategory") String SubClaimCategory,
                                     @Field("BuildInfo") String BuildInfo);

    /**
     * Sends BenefitID along with the usual identity fields. getQuestionListJson builds the same
     * request and returns a JsonObject instead of text.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_CS_Qns.asp")
    Call<String> getQuestionList(@Header("Authorization") String accessToken,
                                     @Query("v") String appversion,
                                     @Field("RegisteredTo") String RegisteredTo,
                                     @Field("CompanyID") String CompanyID,
                                     @Field("MAI_P4") String MAI_P4,
                                     @Field("BenefitID") String BenefitID,
                                     @Field("BuildInfo") String BuildInfo);

    /**
     * Requests the claim selection page for one member (rdoMemberID); the reply is raw text.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_CS_ClmSel.asp")
    Call<String> getClaimModificationList(@Header("Authorization") String accessToken,
                                          @Query("v") String appversion,
                                          @Field("RegisteredTo") String RegisteredTo,
                                          @Field("CompanyID") String CompanyID,
                                          @Field("MAI_P4") String MAI_P4,
                                          @Field("rdoMemberID") String rdoMemberID,
                                          @Field("BuildInfo") String BuildInfo);

    /**
     * curlat and curlong are Strings, so the caller formats the coordinates and Retrofit sends
     * them as given, percent-encoded. For example, a latitude of 1.3521 goes out as curlat=1.3521.
     * A null coordinate is dropped from the body entirely.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_ClinicNearBy.asp")
    Call<String> getNearbyClinics(@Header("Authorization") String accessToken,
                                        @Query("v") String appversion,
                                        @Field("curlat") String curlat,
                                        @Field("curlong") String curlong,
                                        @Field("RegisteredTo") String RegisteredTo,
                                        @Field("CompanyID") String CompanyID,
                                        @Field("MAI_P4") String MAI_P4,
                                        @Field("BuildInfo") String BuildInfo);

    /**
     * Takes the same inputs as getECard (token, v in the query, RegisteredTo, CompanyID, MAI_P4,
     * BuildInfo), aimed at the online-doctor page; the reply is raw text.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_OnlineDoc.asp")
    Call<String> getOnlineDocs(@Header("Authorization") String accessToken,
                               @Query("v") String appversion,
                               @Field("RegisteredTo") String RegisteredTo,
                               @Field("CompanyID") String CompanyID,
                               @Field("MAI_P4") String MAI_P4,
                               @Field("BuildInfo") String BuildInfo);

    /**
     * Two search selectors, query_type1 and query_type, come before the identity fields in the
     * body. Both are plain strings whose meaning is set by the page. The reply is raw text.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_ClinicSearch.asp")
    Call<String> getClinics(@Header("Authorization") String accessToken,
                            @Query("v") String appversion,
                            @Field("query_type1") String query_type1,
                            @Field("query_type") String query_type,
                            @Field("RegisteredTo") String RegisteredTo,
                            @Field("CompanyID") String CompanyID,
                            @Field("MAI_P4") String MAI_P4,
                            @Field("BuildInfo") String BuildInfo);

    /**
     * Requests the reason list for rdoMemberID. getDiagnosisListJson posts the same request to the
     * same page and returns a JsonObject.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_CS_ClmReason.asp")
    Call<String> getDiagnosisList(@Header("Authorization") String accessToken,
                                  @Query("v") String appversion,
                                  @Field("RegisteredTo") String RegisteredTo,
                                  @Field("CompanyID") String CompanyID,
                                  @Field("MAI_P4") String MAI_P4,
                                  @Field("rdoMemberID") String rdoMemberID,
                                  @Field("BuildInfo") String BuildInfo);

    /**
     * Builds one form body: the named fields in parameter order, then every entry of images, then
     * every entry of qnsAns, then BuildInfo. Both maps expand to key=value pairs, and a key
     * present in both is sent twice. A null map, key or value makes Retrofit throw
     * IllegalArgumentException while building the request. Image data placed in images is
     * form-encoded text, so the body grows with it.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_CS_SubmitClaim.aspx")
    Call<String> submitClaim(@Header("Authorization") String accessToken,
                             @Query("v") String appversion,
                             @Field("RegisteredTo") String RegisteredTo,
                             @Field("CompanyID") String CompanyID,
                             @Field("MAI_P4") String MAI_P4,
                             @Field("MemberID") String MemberID,
                             @Field("ClmDate") String ClmDate,
                             @Field("BenefitID") String BenefitID,
                             @Field("Provider") String Provider,
                             @Field("ReceiptNo") String ReceiptNo,
                             @Field("ClaimAmt") String ClaimAmt,
                             @Field("ClaimReason") String ClaimReason,
                             @Field("Remarks") String Remarks,
                             @FieldMap Map<String, String> images,
                             @FieldMap Map<String, String> qnsAns,
                             @Field("BuildInfo") String BuildInfo);

    /**
     * Updates idType for MemberID using the RegisteredTo and MAI_P field names of the .asp pages.
     * It carries only the two key headers, with no Authorization. The reply type
     * DAConsRequestReturnObj is shared with consRequest.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("updatememberidtype")
    Call<DAConsRequestReturnObj> updateMemberIDType(@Field("RegisteredTo") String RegisteredTo,
                                 @Field("MAI_P3") String MAI_P3,
                                 @Field("MAI_P4") String MAI_P4,
                                 @Field("MemberID") String MemberID,
                                 @Field("idType") String idType,
                                 @Header("x-api-key") String apikey,
                                 @Header("x-sec-key") String seckey);

    /**
     * Posts to MobApp_CS_SubmitClaim1.aspx with no Authorization, no v and no BuildInfo. The map
     * rules of submitClaim apply: images then qnsAns are appended after Remarks, and a null map,
     * key or value throws.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_CS_SubmitClaim1.aspx")
    Call<String> submitClaim_ihpmy(@Field("RegisteredTo") String RegisteredTo,
                                   @Field("CompanyID") String CompanyID,
                                   @Field("MAI_P4") String MAI_P4,
                                   @Field("MemberID") String MemberID,
                                   @Field("ClmDate") String ClmDate,
                                   @Field("BenefitID") String BenefitID,
                                   @Field("Provider") String Provider,
                                   @Field("ReceiptNo") String ReceiptNo,
                                   @Field("ClaimAmt") String ClaimAmt,
                                   @Field("ClaimReason") String ClaimReason,
                                   @Field("Remarks") String Remarks,
                                   @FieldMap Map<String, String> images,
                                   @FieldMap Map<String, String> qnsAns);

    /**
     * Modifies the claim ClmNo. MemberID precedes CompanyID in the body, and Mode is sent as a
     * plain string field; the reply is raw text.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_CS_ModClaim.asp")
    Call<String> submitClaimModify(@Header("Authorization") String accessToken,
                                   @Query("v") String appversion,
                                   @Field("RegisteredTo") String RegisteredTo,
                                   @Field("MemberID") String MemberID,
                                   @Field("CompanyID") String CompanyID,
                                   @Field("MAI_P4") String MAI_P4,
                                   @Field("ClmNo") String ClmNo,
                                   @Field("Provider") String Provider,
                                   @Field("ReceiptNo") String ReceiptNo,
                                   @Field("ClaimAmt") String ClaimAmt,
                                   @Field("ClaimReason") String ClaimReason,
                                   @Field("Remarks") String Remarks,
                                   @Field("Mode") String Mode,
                                   @Field("BuildInfo") String BuildInfo);

    /**
     * Sends chkMemberID and ROCNo to the claim history page. getClaimHistory posts to the same
     * page with date-range, status and category filters in place of ROCNo.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_ClmHist.asp")
    Call<String> getClaimHistoryV5(@Header("Authorization") String accessToken,
                                   @Query("v") String appversion,
                                   @Field("RegisteredTo") String RegisteredTo,
                                   @Field("CompanyID") String CompanyID,
                                   @Field("MAI_P4") String MAI_P4,
                                   @Field("chkMemberID") String chkMemberID,
                                   @Field("ROCNo") String ROCNo,
                                   @Field("BuildInfo") String BuildInfo);

    /**
     * selType, txtFromDt, txtToDt, selStatus and SubClaimCategory are all strings, so dates must
     * already be in the page's expected format. A null filter is dropped, so it reaches the server
     * as a missing field rather than an empty one.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_ClmHist.asp")
    Call<String> getClaimHistory(@Header("Authorization") String accessToken,
                                 @Query("v") String appversion,
                                 @Field("RegisteredTo") String RegisteredTo,
                                 @Field("CompanyID") String CompanyID,
                                 @Field("MAI_P4") String MAI_P4,
                                 @Field("chkMemberID") String chkMemberID,
                                 @Field("selType") String selType,
                                 @Field("txtFromDt") String txtFromDt,
                                 @Field("txtToDt") String txtToDt,
                                 @Field("selStatus") String selStatus,
                                 @Field("SubClaimCategory") String SubClaimCategory,
                                 @Field("BuildInfo") String BuildInfo);

    /**
     * getMembers, getMemberList, getMembers_v2 and getMembersDA all post the same five values to
     * MobApp_Members.asp and return raw text, so for equal arguments they build identical
     * requests.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_Members.asp")
    Call<String> getMembers(@Header("Authorization") String accessToken,
                            @Query("v") String appversion,
                            @Field("RegisteredTo") String RegisteredTo,
                            @Field("CompanyID") String CompanyID,
                            @Field("MAI_P4") String MAI_P4,
                            @Field("BuildInfo") String BuildInfo);

    /**
     * Same request as getMembers. getMemberListJson posts to MobApp_CS_Members.asp, a different
     * page.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_Members.asp")
    Call<String> getMemberList(@Header("Authorization") String accessToken,
                               @Query("v") String appversion,
                               @Field("RegisteredTo") String RegisteredTo,
                               @Field("CompanyID") String CompanyID,
                               @Field("MAI_P4") String MAI_P4,
                               @Field("BuildInfo") String BuildInfo);

    /**
     * Apart from formatting, identical to getMembers.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_Members.asp")
        // getMembers_v2
    Call<String> getMembers_v2(@Header("Authorization") String accessToken,
            @Query("v") String appversion,
            @Field("RegisteredTo") String RegisteredTo,
            @Field("CompanyID") String CompanyID,
            @Field("MAI_P4") String MAI_P4,
            @Field("BuildInfo") String BuildInfo);

    /**
     * The DA suffix is only in the method name; the request is the same as getMembers.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_Members.asp")
    Call<String> getMembersDA(@Header("Authorization") String accessToken,
            @Query("v") String appversion,
            @Field("RegisteredTo") String RegisteredTo,
            @Field("CompanyID") String CompanyID,
            @Field("MAI_P4") String MAI_P4,
            @Field("BuildInfo") String BuildInfo);

    /**
     * Posts the same MAI_P1 to MAI_P4 as getLogin, but v goes in the URL query rather than the
     * body.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_Verification.asp")
        // login
    Call<String> getLoginMY(@Header("Authorization") String accessToken,
                          @Query("v") String appversion,
                          @Field("MAI_P1") String MAI_P1,
                          @Field("MAI_P2") String MAI_P2,
                          @Field("MAI_P3") String MAI_P3,
                          @Field("MAI_P4") String MAI_P4,
                          @Field("BuildInfo") String BuildInfo);

    /**
     * v is fixed inside the relative URL, so callers cannot change it. Only the four form fields
     * are sent, with no Authorization header, no key headers and no BuildInfo.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_LandPgParam.asp?v=OTP2")
        // getHomePageParams
    Call<String> getHomePageParams_IHPMY(@Field("RegisteredTo") String RegisteredTo,
                                 @Field("CompanyID") String CompanyID,
                                 @Field("MAI_P4") String MAI_P4,
                                 @Field("PlayerID") String PlayerID);
    /**
     * Submits the OTPToken with v in the query string. The reply is raw text, so the result of the
     * check is inside that text.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobAPP_VerifyOTP.asp")
    Call<String> verifyOTP(@Header("Authorization") String accessToken,
                           @Query("v") String appversion,
                           @Field("RegisteredTo") String RegisteredTo,
                           @Field("CompanyID") String CompanyID,
                           @Field("MAI_P4") String MAI_P4,
                           @Field("OTPToken") String OTPToken,
                           @Field("BuildInfo") String BuildInfo);

    /**
     * Sends a scanned QRCodeVal for MemberID. It is percent-encoded like any form field, so
     * characters such as & or = in the code arrive intact.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobAPP_QRCodeVerify.asp")
    Call<String> verifyQRCode(@Header("Authorization") String accessToken,
                              @Query("v") String appversion,
                              @Field("RegisteredTo") String RegisteredTo,
                              @Field("CompanyID") String CompanyID,
                              @Field("MAI_P4") String MAI_P4,
                              @Field("QRCodeVal") String QRCodeVal,
                              @Field("MemberID") String MemberID,
                              @Field("BuildInfo") String BuildInfo);

    /**
     * Reports device details in the form body next to the identity fields: DeviceModel,
     * DeviceOSVer, AppUsed, AppVersion, UserLocation and OneSignalPlyrID. AppVersion is a body
     * field here, separate from the v query parameter.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobAPP_SendOTP.asp")
    Call<String> requestOTP(@Header("Authorization") String accessToken,
                            @Query("v") String appversion,
                            @Field("RegisteredTo") String RegisteredTo,
                            @Field("CompanyID") String CompanyID,
                            @Field("MAI_P4") String MAI_P4,
                            @Field("DeviceModel") String DeviceModel,
                            @Field("DeviceOSVer") String DeviceOSVer,
                            @Field("AppUsed") String AppUsed,
                            @Field("AppVersion") String AppVersion,
                            @Field("UserLocation") String UserLocation,
                            @Field("OneSignalPlyrID") String OneSignalPlyrID,
                            @Field("BuildInfo") String BuildInfo);

    /**
     * Sends MAI_P1 to MAI_P3 to the reset page. Unlike most .asp calls, it carries no
     * RegisteredTo, CompanyID or MAI_P4.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobAPP_ResetPassword.asp")
    Call<String> getResetPassword(@Header("Authorization") String accessToken,
                            @Query("v") String appversion,
                            @Field("MAI_P1") String MAI_P1,
                            @Field("MAI_P2") String MAI_P2,
                            @Field("MAI_P3") String MAI_P3,
                            @Field("BuildInfo") String BuildInfo);

    /**
     * Sends RegPIN with ConfrmPwd and OldPwd. Any check that the two new values match happens
     * outside this declaration; the reply is raw text.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("MobApp_RegPINUpd.asp")
    Call<String> getUpdatePassword(@Header("Authorization") String accessToken,
                                  @Query("v") String appversion,
                                  @Field("RegisteredTo") String RegisteredTo,
                                  @Field("CompanyID") String CompanyID,
                                  @Field("MAI_P4") String MAI_P4,
                                  @Field("RegPIN") String RegPIN,
                                  @Field("ConfrmPwd") String ConfrmPwd,
                                  @Field("OldPwd") String OldPwd,
                                  @Field("BuildInfo") String BuildInfo);

    /**
     * Teleconsultation JSON call: CheckRescheduleObj is the body, and the Client-Type,
     * Authorization and Account-Token headers go with it. The body is first in the signature, but
     * the annotations, not the order, decide where each value goes.
     */
    @Headers({"Content-Type:application/json"})
    @POST("appointment/checkReschedule")
    Call<CheckRescheduleReturnObj> checkReschedule(@Body CheckRescheduleObj checkReschedule,
                                                   @Header("Client-Type") String client_type,
                                                   @Header("Authorization") String token,
                                                   @Header("Account-Token") String acc_token);

    /**
     * Posts a RescheduleObj to reschedule/appointment with the same three headers. A second
     * rescheduleAppointment overload takes a DARescheduleAppointmentObj and posts to api.php. Java
     * picks the overload from the argument type, so the body class decides which server path is
     * hit.
     */
    @Headers({"Content-Type:application/json"})
    @POST("reschedule/appointment")
    Call<RescheduleReturnObj> rescheduleAppointment(@Body RescheduleObj reschedule,
                                                    @Header("Client-Type") String client_type,
                                                    @Header("Authorization") String token,
                                                    @Header("Account-Token") String acc_token);

    /**
     * Form call with only the two key headers, sending the patient and consultation identifiers
     * plus PlayerID and ROCNO. consRequestC posts the same fields to the same path with two more
     * added.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("DAConsRequest")
    Call<DAConsRequestReturnObj> consRequest(@Field("RegTo") String RegTo,
                                             @Field("CoyID") String CoyID,
                                             @Field("Entity") String Entity,
                                             @Field("idNumber") String idNumber,
                                             @Field("PatientID") String PatientID,
                                             @Field("ConsultID") String ConsultID,
                                             @Field("PlayerID") String PlayerID,
                                             @Field("ROCNO") String ROCNO,
                                             @Header("x-api-key") String apikey,
                                             @Header("x-sec-key") String seckey);

    /**
     * Same path and fields as consRequest, with Paymentby and CoPay appended after ROCNO; both
     * return DAConsRequestReturnObj.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("DAConsRequest")
    Call<DAConsRequestReturnObj> consRequestC(@Field("RegTo") String RegTo,
                                             @Field("CoyID") String CoyID,
                                             @Field("Entity") String Entity,
                                             @Field("idNumber") String idNumber,
                                             @Field("PatientID") String PatientID,
                                             @Field("ConsultID") String ConsultID,
                                             @Field("PlayerID") String PlayerID,
                                             @Field("ROCNO") String ROCNO,
                                             @Field("Paymentby") String Paymentby,
                                             @Field("CoPay") String CoPay,
                                             @Header("x-api-key") String apikey,
                                             @Header("x-sec-key") String seckey);

    /**
     * Posts patientId and consultId to DAClaimPayment. getDAClaimPayment sends exactly the same
     * request, so the two differ only in the model the reply is converted to.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("DAClaimPayment")
    Call<DAClaimPaymentReturnObj> claimPayment(@Field("patientId") String patientId,
                                               @Field("consultId") String consultId,
                                               @Header("x-api-key") String apikey,
                                               @Header("x-sec-key") String seckey);

    /**
     * Same request as claimPayment; the reply is mapped onto DAGetClaimPaymentReturnObj instead.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("DAClaimPayment")
    Call<DAGetClaimPaymentReturnObj> getDAClaimPayment(@Field("patientId") String patientId,
                                               @Field("consultId") String consultId,
                                               @Header("x-api-key") String apikey,
                                               @Header("x-sec-key") String seckey);

    /**
     * Sends selYear with the standard identity fields and credential headers; the reply converts
     * to HealReturnObj.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("GetEmployeeHeal")
    Call<HealReturnObj> getEmployeeHeal(@Header("Authorization") String accessToken,
                              @Field("v") String appversion,
                              @Field("RegTo") String RegisteredTo,
                              @Field("CoyID") String CompanyID,
                              @Field("Entity") String Entity,
                              @Field("selYear") String selYear,
                              @Header("x-api-key") String apikey,
                              @Header("x-sec-key") String seckey,
                              @Field("BuildInfo") String BuildInfo);

    /**
     * Sends EnrStartDate, EnrEndDate and PrevEnrolment as plain strings. The date format, and any
     * check that start precedes end, belong to the caller.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("Flex_Benefits")
    Call<FlexBenefitsRootModel> getFlexMemberBenfit(@Header("Authorization") String accessToken,
                                        @Field("v") String appversion,
                                        @Field("RegTo") String RegisteredTo,
                                        @Field("CoyID") String CompanyID,
                                        @Field("Entity") String Entity,
                                        @Field("EnrStartDate") String EnrStartDate,
                                        @Field("EnrEndDate") String EnrEndDate,
                                        @Field("PrevEnrolment") String PrevEnrolment,
                                        @Header("x-api-key") String apikey,
                                        @Header("x-sec-key") String seckey,
                                        @Field("BuildInfo") String BuildInfo);

    /**
     * Sends only the standard identity fields (v, RegTo, CoyID, Entity, BuildInfo). The path
     * string is sent verbatim, so it must match the server route exactly.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("Flex_MemberEligiblity")
    Call<FlexMemberEligibilityModel> getFlexMemberEligiblity(@Header("Authorization") String accessToken,
                                                     @Field("v") String appversion,
                                                     @Field("RegTo") String RegisteredTo,
                                                     @Field("CoyID") String CompanyID,
                                                     @Field("Entity") String Entity,
                                                     @Header("x-api-key") String apikey,
                                                     @Header("x-sec-key") String seckey,
                                                     @Field("BuildInfo") String BuildInfo);

    /**
     * Searches by DiagnosisName with only the two key headers and no Authorization; the name is
     * percent-encoded in the form body.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("Diagnosissearch")
    Call<DiagnosisSearchReturnObj> getDiagnosisSearch(@Field("RegTo") String RegTo,
                                                      @Field("CoyID") String CoyID,
                                                      @Field("Entity") String Entity,
                                                      @Field("DiagnosisName") String DiagnosisName,
                                                      @Header("x-api-key") String apikey,
                                                      @Header("x-sec-key") String seckey);

    /**
     * The reply is converted straight to List<HospitalSearchList> rather than a wrapper object, so
     * callers iterate the result directly.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("hospitalsearch")
    Call<List<HospitalSearchList>> getHospitalSearch(@Field("RegTo") String RegTo,
                                         @Field("CoyID") String CoyID,
                                         @Field("Entity") String Entity,
                                         @Field("HospName") String HospName,
                                         @Header("x-api-key") String apikey,
                                         @Header("x-sec-key") String seckey);

    /**
     * Sends Amount, Currency, Token, Cardtype and Paymentinfo as form strings, so the amount's
     * unit and format are fixed by the caller. Paymentby and CoPay match the fields consRequestC
     * sends. The reply reuses DAClaimPaymentReturnObj.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("DAStripeCharge")
    Call<DAClaimPaymentReturnObj> stripePost(@Field("RegTo") String RegTo,
                                      @Field("CoyID") String CoyID,
                                      @Field("Entity") String Entity,
                                      @Field("idNumber") String idNumber,
                                      @Field("PlayerID") String PlayerID,
                                      @Field("ROCNO") String ROCNO,
                                      @Field("Amount") String Amount,
                                      @Field("Currency") String Currency,
                                      @Field("Token") String Token,
                                      @Field("Cardtype") String Cardtype,
                                      @Field("Paymentinfo") String Paymentinfo,
                                      @Field("Paymentby") String Paymentby,
                                      @Field("CoPay") String CoPay,
                                      @Header("x-api-key") String apikey,
                                      @Header("x-sec-key") String seckey);

    /**
     * Asks for a consultation cost from ClaimantID, visitDate and clinicCode. getConsultationCostS
     * sends ClaimantUUID and visitDateTime instead.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("m_calculateConsultationCost")
    Call<ConsultationCostReturnObj> getConsultationCost(@Header("Authorization") String accessToken,
                              @Field("v") String appversion,
                              @Field("RegTo") String RegTo,
                              @Field("ClaimantID") String ClaimantID,
                              @Field("CoyID") String CoyID,
                              @Field("Entity") String Entity,
                              @Field("visitDate") String visitDate,
                              @Field("clinicCode") String clinicCode,
                              @Header("x-api-key") String apikey,
                              @Header("x-sec-key") String seckey,
                              @Field("BuildInfo") String BuildInfo);

    /**
     * The Java parameters are named ClaimantID and visitDate, but the values go out as
     * ClaimantUUID and visitDateTime, since the server sees only the annotation names.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("m_calculateConsultationCostS")
    Call<ConsultationCostSReturnObj> getConsultationCostS(@Header("Authorization") String accessToken,
                                                          @Field("v") String appversion,
                                                          @Field("RegTo") String RegTo,
                                                          @Field("ClaimantUUID") String ClaimantID,
                                                          @Field("CoyID") String CoyID,
                                                          @Field("Entity") String Entity,
                                                          @Field("visitDateTime") String visitDate,
                                                          @Field("clinicCode") String clinicCode,
                                                          @Header("x-api-key") String apikey,
                                                          @Header("x-sec-key") String seckey,
                                                          @Field("BuildInfo") String BuildInfo);

    /**
     * DrugList is a single string field, so the caller must serialize the whole list into one
     * value before the call. visitid is sent alongside it.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("m_calculateDrugCost")
    Call<CalculateDrugCostReturnObj> calculateDrugCost(@Header("Authorization") String accessToken,
                                                       @Field("v") String appversion,
                                                       @Field("RegTo") String RegisteredTo,
                                                       @Field("ClaimantID") String ClaimantID,
                                                       @Field("CoyID") String CoyID,
                                                       @Field("Entity") String Entity,
                                                       @Field("visitid") String visitid,
                                                       @Field("DrugList") String drug_list,
                                                       @Header("x-api-key") String apikey,
                                                       @Header("x-sec-key") String seckey,
                                                       @Field("BuildInfo") String BuildInfo);

    /**
     * Posts the TeleMedOTP body to V1/CreateOTP with no headers other than the JSON content type.
     */
    @Headers({"Content-Type:application/json"})
    @POST("V1/CreateOTP")
    Call<CreateOTPReturnObj> getOTP(@Body TeleMedOTP teleParams);

    /**
     * Serializes ChatbotInfoParams as the whole body, sends Authorization as a header, and maps
     * the reply to ChatbotEndorsementReturnObj.
     */
    @Headers({"Content-Type:application/json"})
    @POST("GetChatBotInfo")
    Call<ChatbotEndorsementReturnObj> getChatbotEndorsement(@Body ChatbotInfoParams chatbotInfoParams,
                                                            @Header("Authorization") String accessToken);

    /**
     * From here to daVerifyOTP, most calls post a different body class to the same api.php path
     * with no token or key headers, so only the body content tells the server which operation to
     * run. Each returns the reply text, except downloadDocument, which returns the raw body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> searchPatient(@Body DASearchPatientObj da_search_patient_obj);

    /**
     * createPatient is overloaded: this version takes DACreatePatientObj and a later one takes
     * DACountryListObj. Both reach api.php, and Java picks the overload from the argument's type.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> createPatient(@Body DACreatePatientObj da_create_patient_obj);

    /**
     * Serializes a DAUpdatePatientObj to api.php and returns the text reply.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> updatePatient(@Body DAUpdatePatientObj da_update_patient_obj);

    /**
     * Posts a DAGetPatientObj. With no token header, any identification of the caller must travel
     * inside the body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> getPatient(@Body DAGetPatientObj da_get_patient_obj);

    /**
     * Posts a DASymptomsObj to api.php and returns the text reply.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> getCommonSymptoms(@Body DASymptomsObj da_symptoms_obj);

    /**
     * Posts a DAValidateSymptomsObj. The parameter name matches getCommonSymptoms, but the type
     * differs, and the type is what shapes the body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> validateSymptoms(@Body DAValidateSymptomsObj da_symptoms_obj);

    /**
     * Posts a DADisclaimerObj to api.php and returns the text.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> getDisclaimer(@Body DADisclaimerObj da_disclaimer_obj);

    /**
     * Posts a DADoctorSlotObj; the slot data comes back as text for the caller to parse.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> getDoctorSlot(@Body DADoctorSlotObj da_doctor_slot_obj);

    /**
     * This overload takes DARescheduleAppointmentObj and no headers, so it reaches api.php. The
     * RescheduleObj overload reaches reschedule/appointment with the teleconsultation headers.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> rescheduleAppointment(@Body DARescheduleAppointmentObj da_reschedule_appointment_obj);

    /**
     * Unlike its neighbours, posts to DAConsultationUpdate with the two key headers and converts
     * the reply to DAPurchaseReturn. purchasePrescription sends a DAPurchasePrescriptionObj to
     * api.php instead.
     */
    @Headers({"Content-Type:application/json"})
    @POST("DAConsultationUpdate")
    Call<DAPurchaseReturn> ihpPurchasePrescription(@Body DAConsultUpdateObj da_cons_update_obj,
                                                      @Header("x-api-key") String apikey,
                                                      @Header("x-sec-key") String seckey);

    /**
     * Posts a DAPurchasePrescriptionObj to api.php. The reply is text, not a DAPurchaseReturn.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> purchasePrescription(@Body DAPurchasePrescriptionObj da_purchase_prescription_obj);

    /**
     * searchForGP and forGPSearch post different body classes, DASearchForGPObj and DAForGPObj, to
     * the same path.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> searchForGP(@Body DASearchForGPObj da_searchgp_obj);

    /**
     * Posts a DAForGPObj to api.php and returns the text.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> forGPSearch(@Body DAForGPObj da_forgp_obj);

    /**
     * Posts a DAValidateIDObj and returns the text reply.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> validateNRIC(@Body DAValidateIDObj da_validate_id_obj);

    /**
     * Posts a DACheckStatusObj. A caller that polls must create a new Call each time, since one
     * Call cannot be executed twice.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> checkSearchStatus(@Body DACheckStatusObj da_check_status_obj);

    /**
     * Posts a DASendOTPListObj. daVerifyOTP is the verification call on the same path.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> sendOTP(@Body DASendOTPListObj da_sendotp_obj);

    /**
     * getPrescription and getConsultDetails both take a DAGetConsultDetailObj and build the same
     * request for the same object, so any difference has to come from the object's contents.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> getPrescription(@Body DAGetConsultDetailObj da_get_prescription_obj);

    /**
     * Posts a DAGetConsultHistoryListObj and returns the text reply.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> getConsultHistory(@Body DAGetConsultHistoryListObj da_get_consult_history_obj);

    /**
     * Same body type and path as getPrescription.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> getConsultDetails(@Body DAGetConsultDetailObj da_get_consult_detail_obj);

    /**
     * Posts a DARateConsultObj; the rating values travel inside the body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> rateConsult(@Body DARateConsultObj da_rate_consult_obj);

    /**
     * Posts a DAGetDoctorsListObj to api.php. getDoctorList is a separate call that posts to
     * page/doctor and returns TeleDoctorsResponse.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> getDoctors(@Body DAGetDoctorsListObj da_get_doctors_list_obj);

    /**
     * Posts a DAFaqListObj and returns the text.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> getFaq(@Body DAFaqListObj da_faq_obj);

    /**
     * getCountryList, getTermsAndConditions and the second createPatient all take a
     * DACountryListObj, so the same object sends the same request through any of them. Whatever
     * should differ must be set inside the object before the call.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> getCountryList(@Body DACountryListObj da_country_list_obj);

    /**
     * Takes the same body type as getCountryList and sends it to the same path.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> getTermsAndConditions(@Body DACountryListObj da_tac_obj);

    /**
     * Second createPatient overload, taking DACountryListObj. Passing a DACreatePatientObj selects
     * the earlier overload instead.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> createPatient(@Body DACountryListObj da_create_patient_obj);

    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<ResponseBody> downloadDocument(@Body DADownloadDocumentObj da_download_document_obj);

    /**
     * Posts a DAEmailDocumentObj and returns text, unlike downloadDocument, which returns raw
     * bytes.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> getEmailDocument(@Body DAEmailDocumentObj da_email_document_obj);

    /**
     * Posts a DABookAppointmentObj to api.php. submitAppointment posts an AppointmentObj to
     * submit/appointment with the teleconsultation headers.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> bookAppointment(@Body DABookAppointmentObj da_book_appointment_obj);

    /**
     * Posts a DAVerifyOTPObj to api.php with no token or key headers, unlike verifyOTP on the .asp
     * page.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api.php")
    Call<String> daVerifyOTP(@Body DAVerifyOTPObj da_verify_otp_obj);

//    IHP Teleconsultation API Call

    @Headers({"Content-Type:application/json"})
    @POST("page/appointment")
    Call<ConsultationHistoryResponse> getAppointmentHistory(@Body TeleAPIData teleAPIData,
                                                            @Header("Client-Type") String clientType,
                                                            @Header("Authorization") String authorization,
                                                            @Header("Account-Token") String accountToken);

    /**
     * GET with three query parameters and no headers. Retrofit appends them as
     * ?searchVal=...&returnGeom=...&getAddrDetails=..., percent-encoding each value and skipping
     * any that are null.
     */
    @GET("commonapi/search")
    Call<SgPostalCodeReturnObj> getSgPostalCode(@Query("searchVal") String serachValue,
                                                @Query("returnGeom") String returnGeom,
                                                @Query("getAddrDetails") String getAddrDetails);

    @GET
    Call<SingpassLoginData> getSingpassDataFromUrl(@Url String url);

    /**
     * POST with no body parameter, so Retrofit sends an empty body. Only the three
     * teleconsultation headers are supplied.
     */
    @Headers({"Content-Type:application/json"})
    @POST("appointment/surchargeTiming")
    Call<SurchargeTimingReturnObj> getSurchargeTiming(@Header("Client-Type") String clientType,
                                                      @Header("Authorization") String authorization,
                                                      @Header("Account-Token") String accountToken);

    /**
     * Posts an AppointmentObj. Authorization is the second header parameter here, while some later
     * calls take it first, so positional arguments must follow each signature.
     */
    @Headers({"Content-Type:application/json"})
    @POST("submit/appointment")
    Call<AppointmentReturnObj> submitAppointment(@Body AppointmentObj appointmentObj,
                                                 @Header("Client-Type") String clientType,
                                                 @Header("Authorization") String authorization,
                                                 @Header("Account-Token") String accountToken);

    /**
     * GET with appointmentId as the query. The static JSON content-type header is sent even though
     * a GET carries no body.
     */
    @GET("query/appointment")
    @Headers({"Content-Type:application/json"})
    Call<AppointmentInfoReturnObj> getAppointmentDetails(@Query("appointmentId") String appointmentId,
                                                         @Header("Client-Type") String clientType,
                                                         @Header("Authorization") String authorization,
                                                         @Header("Account-Token") String accountToken);

    /**
     * Same shape as getAppointmentDetails, asking query/delivery/time for one appointmentId.
     */
    @GET("query/delivery/time")
    @Headers({"Content-Type:application/json"})
    Call<MedicalDeliveryReturnObj> getDeliveryTime(@Query("appointmentId") String appointmentId,
                                                   @Header("Client-Type") String clientType,
                                                   @Header("Authorization") String authorization,
                                                   @Header("Account-Token") String accountToken);

    /**
     * appointmentId becomes a named part built from a RequestBody. Each element of images is added
     * as its own part and must already carry its name and filename. Authorization comes first in
     * this signature, and the reply is kept as a JsonObject.
     */
    @Multipart
    @POST("uploadImg")
    Call<JsonObject> uplaodMedia(
            @Header("Authorization") String authorization,
            @Header("Client-Type") String clientType,
            @Header("Account-Token") String accountToken,
            @Part("appointmentId") RequestBody appointmentId,
            @Part List<MultipartBody.Part> images
    );

    /**
     * Posts a SymptomsObj to submit/clinical/info; the reply type SymptomsReturnObj is shared with
     * submitReview.
     */
    @Headers({"Content-Type:application/json"})
    @POST("submit/clinical/info")
    Call<SymptomsReturnObj> submitSymptoms(@Body SymptomsObj symptomsObj,
                                           @Header("Client-Type") String clientType,
                                           @Header("Authorization") String authorization,
                                           @Header("Account-Token") String accountToken);

    /**
     * Posts a ReviewObj and reads the reply as SymptomsReturnObj, so both calls read the same
     * fields back.
     */
    @Headers({"Content-Type:application/json"})
    @POST("submit/appointment/review")
    Call<SymptomsReturnObj> submitReview(@Body ReviewObj reviewObj,
                                         @Header("Client-Type") String clientType,
                                         @Header("Authorization") String authorization,
                                         @Header("Account-Token") String accountToken);

    /**
     * GET with only the three headers, Authorization first. It returns LFUserInfoReturnObj, not
     * the FulerUserReturnObj that saveFullerUserInfo uses.
     */
    @GET("query/user/info")
    @Headers({"Content-Type:application/json"})
    Call<LFUserInfoReturnObj> getFullerUserInfo(@Header("Authorization") String authorization,
                                                @Header("Client-Type") String clientType,
                                                @Header("Account-Token") String accountToken);

    /**
     * Posts a FullerUser as the JSON body to save/user/info.
     */
    @Headers({"Content-Type:application/json"})
    @POST("save/user/info")
    Call<FulerUserReturnObj> saveFullerUserInfo(@Body FullerUser fullerUserInfo,
                                                @Header("Client-Type") String clientType,
                                                @Header("Authorization") String authorization,
                                                @Header("Account-Token") String accountToken);

    /**
     * POST with no body, like getSurchargeTiming; the annotations come in a different order, but
     * Retrofit handles them the same way.
     */
    @POST("query/serviceCodes")
    @Headers({"Content-Type:application/json"})
    Call<ServiceCodeReturnObj> getServiceCodes(@Header("Client-Type") String clientType,
                                               @Header("Authorization") String authorization,
                                               @Header("Account-Token") String accountToken);

    /**
     * GET keyed by appointmentId. It is separate from calculateDrugCost, which posts a form to
     * m_calculateDrugCost.
     */
    @GET("calculateDrugCost")
    @Headers({"Content-Type:application/json"})
    Call<LFDrugCostReturnObj> calculateLFDrugCost(@Query("appointmentId") String appointmentId,
                                                  @Header("Client-Type") String clientType,
                                                  @Header("Authorization") String authorization,
                                                  @Header("Account-Token") String accountToken);

    /**
     * The parameter is named appointmentObj, but its type, SubmitPrescriptionObj, is what the
     * converter serializes as the body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("submit/prescription")
    Call<SubmitPrescriptionReturnObj> submitPrescription(@Body SubmitPrescriptionObj appointmentObj,
                                                 @Header("Client-Type") String clientType,
                                                 @Header("Authorization") String authorization,
                                                 @Header("Account-Token") String accountToken);

    /**
     * Posts an AppointmentPaymentObj and reads the reply as TeleLoginReturnObj, the same type that
     * loginSDK and submitNRIC return.
     */
    @Headers({"Content-Type:application/json"})
    @POST("submit/appointment/payment")
    Call<TeleLoginReturnObj> submitAppointmentPayment(@Body AppointmentPaymentObj appointmentObj,
                                                      @Header("Client-Type") String clientType,
                                                      @Header("Authorization") String authorization,
                                                      @Header("Account-Token") String accountToken);

    /**
     * POST with appointmentId in the query string and an empty body, so the request carries its
     * data only in the URL and headers.
     */
    @POST("cancel/appointment")
    @Headers({"Content-Type:application/json"})
    Call<AppointmentReturnObj> cancelAppointment(@Query("appointmentId") String appointmentId,
                                                 @Header("Client-Type") String clientType,
                                                 @Header("Authorization") String authorization,
                                                 @Header("Account-Token") String accountToken);

    /**
     * GET keyed by the doctorId query parameter with the three teleconsultation headers.
     */
    @GET("query/doctor")
    @Headers({"Content-Type:application/json"})
    Call<DoctorInfoReturnObj> getDoctorDetails(@Query("doctorId") String doctorId,
                                               @Header("Client-Type") String clientType,
                                               @Header("Authorization") String authorization,
                                               @Header("Account-Token") String accountToken);

    /**
     * Posts a TeleAPIData body to page/doctor; getAppointmentHistory sends the same body type to
     * page/appointment.
     */
    @Headers({"Content-Type:application/json"})
    @POST("page/doctor")
    Call<TeleDoctorsResponse> getDoctorList(@Body TeleAPIData teleAPIData,
                                                 @Header("Client-Type") String clientType,
                                                 @Header("Authorization") String authorization,
                                                 @Header("Account-Token") String accountToken);

    /**
     * GET whose paramType query value chooses which list the server returns.
     */
    @GET("getParams")
    @Headers({"Content-Type:application/json"})
    Call<GetReasonListingResponse> getReasonList(@Query("paramType") String paramType,
                                                 @Header("Client-Type") String clientType,
                                                 @Header("Authorization") String authorization,
                                                 @Header("Account-Token") String accountToken);

    /**
     * GET with appointmentId, converted to GetPersonalRecordsResponse.
     */
    @GET("getPersonalRecords")
    @Headers({"Content-Type:application/json"})
    Call<GetPersonalRecordsResponse> getPersonalRecords(@Query("appointmentId") String appointmentId,
                                                        @Header("Client-Type") String clientType,
                                                        @Header("Authorization") String authorization,
                                                        @Header("Account-Token") String accountToken);

    /**
     * clinicalInfoId, destination, date and time become named parts from RequestBody values. The
     * files parts and then the travel_files parts are appended as ready-made parts in that order.
     * Both lists are added without a name here, so the part names set on each element are what
     * label them.
     */
    @Multipart
    @POST("save/artInfo")
    Call<ARTInfoReturnObj>saveArtInfo(@Header("Authorization")String token,
                                      @Header("Client-Type")String client_type,
                                      @Header("Account-Token")String acc_token,
                                      @Part("clinicalInfoId") RequestBody clinicalInfoId,
                                      @Part("destination") RequestBody destination,
                                      @Part("date") RequestBody date,
                                      @Part("time") RequestBody time,
                                      @Part List<MultipartBody.Part> files,
                                      @Part List<MultipartBody.Part> travel_files);

    /**
     * Posts a PaymentRegisterObj with a caller-built Authorization header; no client or account
     * tokens are sent.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/payment/register")
    Call<PaymentRegisterResponse> createPaymentSession(@Body PaymentRegisterObj paymentRegisterObj,
                                          @Header("Authorization") String token);

    /**
     * merchant_id is inserted into the path with encoded = true, so its characters are not
     * percent-encoded and a slash in it would add a path segment. For example, merchant_id M1
     * yields api/rest/version/100/merchant/M1/session.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/rest/version/100/merchant/{merchant_id}/session")
    Call<PaymentSessionReturnObj> createNewPaymentSession(@Path(value = "merchant_id",encoded = true) String merchant_id,
                                                          @Body PaymentSessionObj paymentSessionObj,
                                                          @Header("Authorization") String token);

    /**
     * GET with merchant_id and order_id both substituted without encoding. A null for either makes
     * Retrofit throw, since path values are required.
     */
    @GET("api/rest/version/100/merchant/{merchant_id}/order/{order_id}")
    @Headers({"Content-Type:application/json"})
    Call<PaymentDetailsReturnObj> getOrderDetails(@Path(value = "merchant_id",encoded = true) String merchant_id,
                                                  @Path(value = "order_id",encoded = true) String order_id,
                                                  @Header("Authorization") String token);

    /**
     * POST with appointmentId in the query and no body; the three teleconsultation headers follow
     * it.
     */
    @Headers({"Content-Type:application/json"})
    @POST("join/in")
    Call<OnDemandJoinInReturnObj> onJoinConsultation (@Query("appointmentId") String appointmentId,
                                                      @Header("Client-Type") String clientType,
                                                      @Header("Authorization") String authorization,
                                                      @Header("Account-Token") String accountToken);

    /**
     * GET with no parameters besides the three headers.
     */
    @GET("ondemand/doctor")
    @Headers({"Content-Type:application/json"})
    Call<OnDemandDoctorReturnObj> getOnDemandDoctor(@Header("Client-Type") String clientType,
                                                    @Header("Authorization") String authorization,
                                                    @Header("Account-Token") String accountToken);

    /**
     * GET with the same headers as getOnDemandDoctor. A caller that polls must build a new Call
     * for every poll.
     */
    @GET("ondemand/waiting")
    @Headers({"Content-Type:application/json"})
    Call<OnDemandWaitingReturnObj> getOnDemandWaiting(@Header("Client-Type") String clientType,
                                                      @Header("Authorization") String authorization,
                                                      @Header("Account-Token") String accountToken);

    /**
     * GET with appointmentId, converted to OnDemandQueueReturnObj.
     */
    @GET("ondemand/queue")
    @Headers({"Content-Type:application/json"})
    Call<OnDemandQueueReturnObj> getOnDemandQueue(@Query("appointmentId") String appointmentId,
                                                  @Header("Client-Type") String clientType,
                                                  @Header("Authorization") String authorization,
                                                  @Header("Account-Token") String accountToken);

    /**
     * GET with userId in the query and only the Authorization and Client-Type headers; no
     * Account-Token is sent.
     */
    @GET("login")
    @Headers({"Content-Type:application/json"})
    Call<TeleLoginReturnObj> loginSDK(@Query("userId") String userId,
                                      @Header("Authorization") String token,
                                      @Header("Client-Type") String client_type);

    /**
     * Multipart POST of one unnamed part, image, which must carry its own form-data name. The
     * three headers lead the signature.
     */
    @Multipart
    @POST("save/user/certificate")
    Call<TeleLoginReturnObj>submitNRIC(@Header("Client-Type") String clientType,
                                       @Header("Authorization") String authorization,
                                       @Header("Account-Token") String accountToken,
                                       @Part MultipartBody.Part image);

    /**
     * POST with product, username and key as query parameters and an empty body, so all three
     * travel in the URL.
     */
    @POST("V3/CreateToken")
    Call<CreateTokenReturnObj> getTokenOTP(@Query("product") String product,
                                           @Query("username") String username,
                                           @Query("key")String key);

    /**
     * tokenid and otp fill path segments and are percent-encoded, so a slash in either stays
     * inside its segment as %2F.
     */
    @GET("V1/Get/TokenId/{tokenid}/OTP/{otp}")
    Call<TeleVerifyOTPReturnObj> getChronicVerifyOTP(@Path("tokenid") String token_id,
                                                     @Path("otp") String otp);

    /**
     * Form POST of BuildInfo, OSInfo and sInputVal with the three credential headers; the reply is
     * a KeyValueResponse.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("GetKeyValue")
    Call<KeyValueResponse> getKeyValue(@Header("Authorization") String authorization,
                                       @Header("x-api-key") String apikey,
                                       @Header("x-sec-key") String seckey,
                                       @Field("BuildInfo") String buildInfo,
                                       @Field("OSInfo") String osInfo,
                                       @Field("sInputVal") String sInputVal);

    /**
     * Form POST of UserName, Password, grant_type and Requestor with the two key headers; it takes
     * no Authorization parameter.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("GetMobAppToken")
    Call<MobTokenResponse> getMobAppToken(@Header("x-api-key") String apikey,
                                          @Header("x-sec-key") String seckey,
                                          @Field("UserName") String username,
                                          @Field("Password") String password,
                                          @Field("grant_type") String grantType,
                                          @Field("Requestor") String requestor);

    /**
     * GET with no parameters or headers, converted to PublicKey.
     */
    @GET("m_validateKeys")
    Call<PublicKey> getpublickey();

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("RequestForGL")
    Call<RequestGLReturnObj> submitGLRequest(@Header("Authorization") String authorization,
                                             @Field("v") String v,
                                             @Field("RegTo") String RegTo,
                                             @Field("CoyID") String CoyID,
                                             @Field("Entity") String Entity,
                                             @Field("MemberID") String MemberID,
                                             @Field("AdmissionDate") String AdmissionDate,
                                             @Field("GLType") String GLType,
                                             @Field("GLStatus") String GLStatus,
                                             @Field("HospitalName") String HospitalName,
                                             @Field("AdmittingDoctor") String AdmittingDoctor,
                                             @Field("AdmittingDiagnosis") String AdmittingDiagnosis,
                                             @Field("AdditionalRemarks") String AdditionalRemarks,
                                             @FieldMap Map<String, String> report,
                                             @Header("x-api-key") String apikey,
                                             @Header("x-sec-key") String seckey,
                                             @Field("BuildInfo") String buildInfo);

    /**
     * Standard identity fields and credential headers; the reply converts to GLHistoryReturnObj.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("GLHistory")
    Call<GLHistoryReturnObj> getGLHistory(@Header("Authorization") String authorization,
                                          @Field("v") String v,
                                          @Field("RegTo") String RegTo,
                                          @Field("CoyID") String CoyID,
                                          @Field("Entity") String Entity,
                                          @Header("x-api-key") String apikey,
                                          @Header("x-sec-key") String seckey,
                                          @Field("BuildInfo") String buildInfo);

    /**
     * Same fields and headers as getGLHistory, aimed at GLMemberList.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("GLMemberList")
    Call<GLMemberListReturnObj> getGLMemberList(@Header("Authorization") String authorization,
                                             @Field("v") String v,
                                             @Field("RegTo") String RegTo,
                                             @Field("CoyID") String CoyID,
                                             @Field("Entity") String Entity,
                                             @Header("x-api-key") String apikey,
                                             @Header("x-sec-key") String seckey,
                                             @Field("BuildInfo") String buildInfo);

    /**
     * Same parameter set and order as getClaimDocuments, aimed at GetSettlementLetterPDF. As
     * there, CompanyName goes out as CoyID and os as Entity.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("GetSettlementLetterPDF")
    Call<SettelmentDocument> getSettlementLetterPdf(@Header("Authorization") String accessToken,
                                                    @Field("v") String appVersion,
                                                    @Field("RegTo") String RegTo,
                                                    @Field("CoyID") String CompanyName,
                                                    @Field("Entity") String os,
                                                    @Field("E_ROCNO") String E_ROCNO,
                                                    @Header("x-api-key") String apikey,
                                                    @Header("x-sec-key") String seckey,
                                                    @Field("BuildInfo") String BuildInfo);

    /**
     * Sends MemberID and ClmDate. getClaimCategoryJson builds the same request on the same path
     * but without the static Content-Type header, and returns a JsonObject.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("SubClaimCategory")
    Call<SubClaimCategoryReturnObj> getclaimCategory(@Header("Authorization") String accessToken,
                                    @Field("v") String appversion,
                                    @Field("RegTo") String RegisteredTo,
                                    @Field("CoyID") String CompanyID,
                                    @Field("Entity") String Entity,
                                    @Field("MemberID") String MemberID,
                                    @Field("ClmDate") String ClmDate,
                                    @Header("x-api-key") String apikey,
                                    @Header("x-sec-key") String seckey,
                                    @Field("BuildInfo") String BuildInfo);

    /**
     * Form call with only the key headers. ClaimantID and ClaimDate are strings the caller
     * formats.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("DAClaimantCap")
    Call<DAClaimantCapReturnObj> getClaimantCap(@Field("RegTo") String RegTo,
                                                @Field("CoyID") String CoyID,
                                                @Field("Entity") String Entity,
                                                @Field("ClaimantID") String ClaimantID,
                                                @Field("ClaimDate") String ClaimDate,
                                                @Header("x-api-key") String apikey,
                                                @Header("x-sec-key") String seckey);

    /**
     * Identity fields and credential headers; getClinicSubSpecialtyList differs only in its path
     * and reply type.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("clnSpecialty")
    Call<SpecialtyListReturnObj> getClinicSpecialtyList(@Header("Authorization") String accessToken,
                              @Field("v") String appversion,
                              @Field("RegTo") String RegisteredTo,
                              @Field("CoyID") String CompanyID,
                              @Field("Entity") String Entity,
                              @Header("x-api-key") String apikey,
                              @Header("x-sec-key") String seckey,
                              @Field("BuildInfo") String BuildInfo);

    /**
     * Same request shape as getClinicSpecialtyList, aimed at clnSubSpecialty.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("clnSubSpecialty")
    Call<SubSpecialtyListReturnObj> getClinicSubSpecialtyList(@Header("Authorization") String accessToken,
                @Field("v") String appversion,
                @Field("RegTo") String RegisteredTo,
                @Field("CoyID") String CompanyID,
                @Field("Entity") String Entity,
                @Header("x-api-key") String apikey,
                @Header("x-sec-key") String seckey,
                @Field("BuildInfo") String BuildInfo);

    /**
     * The largest form body here. Visit times, doctor details, money amounts (tax, grandTotal,
     * claim, unclaim, paymentAmt) and payment ids are all strings in parameter order, so the
     * caller fixes the number formatting. ClaimantID goes out as ClaimantUUID.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("m_submitTransactionNew")
    Call<SubmitConsultReturnObj> submitConsultation(@Header("Authorization") String accessToken,
                                        @Field("v") String appversion,
                                        @Field("RegTo") String RegTo,
                                        @Field("ClaimantUUID") String ClaimantID,
                                        @Field("CoyID") String CoyID,
                                        @Field("Entity") String Entity,
                                        @Field("visitDate") String visitDate,
                                        @Field("visitStartTime") String visitStartTime,
                                        @Field("visitEndTime") String visitEndTime,
                                        @Field("doctorIdn") String doctorIdn,
                                        @Field("doctorName") String doctorName,
                                        @Field("tax") String tax,
                                        @Field("grandTotal") String grandTotal,
                                        @Field("claim") String claim,
                                        @Field("unclaim") String unclaim,
                                        @Field("appointmentId") String appointmentId,
                                        @Field("paymentId") String paymentId,
                                        @Field("paymentAmt") String paymentAmt,
                                        @Field("paymentType") String paymentType,
                                        @Field("playerId") String playerId,
                                        @Field("clinicCode") String clinicCode,
                                        @Header("x-api-key") String apikey,
                                        @Header("x-sec-key") String seckey,
                                        @Field("BuildInfo") String BuildInfo);

    /**
     * Headers lead the signature. The body carries v, RegTo, Entity and BuildInfo, with no CoyID.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("ClientAnnouncement")
    Call<Announcement> getAnnouncement(@Header("Authorization") String accessToken,
                                       @Header("x-api-key") String apikey,
                                       @Header("x-sec-key") String seckey,
                                       @Field("v") String appversion,
                                       @Field("RegTo") String RegisteredTo,
                                       @Field("Entity") String Entity,
                                       @Field("BuildInfo") String BuildInfo);

    /**
     * Sends documents for ClaimRefNo. The doc_info entries are appended after ClaimRefNo and
     * before BuildInfo, and a null map, key or value throws.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("ClaimDocuments")
    Call<ClaimDocumentsReturnObj> submitClaimDocuments(@Header("Authorization") String accessToken,
                                                       @Field("v") String appversion,
                                                       @Field("RegTo") String RegTo,
                                                       @Field("CoyID") String CoyID,
                                                       @Field("MemberID") String MemberID,
                                                       @Field("Entity") String Entity,
                                                       @Field("ClaimRefNo") String ClaimRefNo,
                                                       @FieldMap Map<String, String> doc_info,
                                                       @Header("x-api-key") String apikey,
                                                       @Header("x-sec-key") String seckey,
                                                       @Field("BuildInfo") String BuildInfo);

    /**
     * Posts Chargeid and Remarks with the identity fields and key headers; like stripePost, it
     * reuses DAClaimPaymentReturnObj for the reply.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("DAStripeRefund")
    Call<DAClaimPaymentReturnObj>refundRequest(@Field("RegTo") String RegTo,
                                               @Field("CoyID") String CoyID,
                                               @Field("Entity") String Entity,
                                               @Field("idNumber") String idNumber,
                                               @Field("PlayerID") String PlayerID,
                                               @Field("ROCNO") String ROCNO,
                                               @Field("Chargeid") String Chargeid,
                                               @Field("Remarks") String Remarks,
                                               @Header("x-api-key") String apikey,
                                               @Header("x-sec-key") String seckey);

    /**
     * Sends MsgID with the credential headers; no CoyID is included.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("UpdPushNotifnStatus")
    Call<UpdateNotificationStatus> updateNotificationStatus(@Header("Authorization") String accessToken,
                                                            @Header("x-api-key") String apikey,
                                                            @Header("x-sec-key") String seckey,
                                                            @Field("v") String appversion,
                                                            @Field("RegTo") String RegisteredTo,
                                                            @Field("Entity") String Entity,
                                                            @Field("MsgID") String MsgID,
                                                            @Field("BuildInfo") String BuildInfo);

    /**
     * SentType, Year and Month are sent as plain strings after the identity fields, so the caller
     * formats the month and year.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("PushNotifnMsg")
    Call<NotificationMsgModel> getNotificationMsg(@Header("Authorization") String accessToken,
                                                  @Header("x-api-key") String apikey,
                                                  @Header("x-sec-key") String seckey,
                                                  @Field("v") String appversion,
                                                  @Field("RegTo") String RegisteredTo,
                                                  @Field("CoyID") String CoyID,
                                                  @Field("Entity") String Entity,
                                                  @Field("SentType") String SentType,
                                                  @Field("Year") String Year,
                                                  @Field("Month") String Month,
                                                  @Field("BuildInfo") String BuildInfo);

    /*
        The claim form's requests (ClaimSubmissionFragment), whose callbacks read the replies as
        JSON objects: the same pages as getclaimCategory, getDiagnosisList, getMemberList,
        getBenefitSelection and getQuestionList.
     */

    @FormUrlEncoded
    @POST("SubClaimCategory")
    Call<JsonObject> getClaimCategoryJson(@Header("Authorization") String accessToken,
                                          @Field("v") String appversion,
                                          @Field("RegTo") String RegisteredTo,
                                          @Field("CoyID") String CompanyID,
                                          @Field("Entity") String Entity,
                                          @Field("MemberID") String MemberID,
                                          @Field("ClmDate") String ClmDate,
                                          @Header("x-api-key") String apikey,
                                          @Header("x-sec-key") String seckey,
                                          @Field("BuildInfo") String BuildInfo);

    @FormUrlEncoded
    @POST("MobApp_CS_ClmReason.asp")
    Call<JsonObject> getDiagnosisListJson(@Header("Authorization") String accessToken,
                                          @Query("v") String appversion,
                                          @Field("RegisteredTo") String RegisteredTo,
                                          @Field("CompanyID") String CompanyID,
                                          @Field("MAI_P4") String MAI_P4,
                                          @Field("rdoMemberID") String rdoMemberID,
                                          @Field("BuildInfo") String BuildInfo);

    /**
     * Posts to MobApp_CS_Members.asp, which is not the MobApp_Members.asp page that getMemberList
     * and the other member calls use.
     */
    @FormUrlEncoded
    @POST("MobApp_CS_Members.asp")
    Call<JsonObject> getMemberListJson(@Header("Authorization") String accessToken,
                                       @Query("v") String appversion,
                                       @Field("RegisteredTo") String RegisteredTo,
                                       @Field("CompanyID") String CompanyID,
                                       @Field("MAI_P4") String MAI_P4,
                                       @Field("BuildInfo") String BuildInfo);

    /**
     * Same fields, order and page as getBenefitSelection; only the reply handling differs.
     */
    @FormUrlEncoded
    @POST("MobApp_CS_BenSel.asp")
    Call<JsonObject> getBenefitSelectionJson(@Header("Authorization") String accessToken,
                                             @Query("v") String appversion,
                                             @Field("RegisteredTo") String RegisteredTo,
                                             @Field("CompanyID") String CompanyID,
                                             @Field("MAI_P4") String MAI_P4,
                                             @Field("rdoMemberID") String rdoMemberID,
                                             @Field("ClmDate") String ClmDate,
                                             @Field("SubClaimCategory") String SubClaimCategory,
                                             @Field("BuildInfo") String BuildInfo);

    /**
     * Same request as getQuestionList, with the reply given as a JsonObject.
     */
    @FormUrlEncoded
    @POST("MobApp_CS_Qns.asp")
    Call<JsonObject> getQuestionListJson(@Header("Authorization") String accessToken,
                                         @Query("v") String appversion,
                                         @Field("RegisteredTo") String RegisteredTo,
                                         @Field("CompanyID") String CompanyID,
                                         @Field("MAI_P4") String MAI_P4,
                                         @Field("BenefitID") String BenefitID,
                                         @Field("BuildInfo") String BuildInfo);

    /**
     * Same body layout as submitClaim: the named fields, then images, then qnsAns, then BuildInfo.
     * The maps follow the same null rules.
     */
    @FormUrlEncoded
    @POST("MobApp_CS_SubmitClaim.aspx")
    Call<JsonObject> submitClaimJson(@Header("Authorization") String accessToken,
                                     @Query("v") String appversion,
                                     @Field("RegisteredTo") String RegisteredTo,
                                     @Field("CompanyID") String CompanyID,
                                     @Field("MAI_P4") String MAI_P4,
                                     @Field("MemberID") String MemberID,
                                     @Field("ClmDate") String ClmDate,
                                     @Field("BenefitID") String BenefitID,
                                     @Field("Provider") String Provider,
                                     @Field("ReceiptNo") String ReceiptNo,
                                     @Field("ClaimAmt") String ClaimAmt,
                                     @Field("ClaimReason") String ClaimReason,
                                     @Field("Remarks") String Remarks,
                                     @FieldMap Map<String, String> images,
                                     @FieldMap Map<String, String> qnsAns,
                                     @Field("BuildInfo") String BuildInfo);
}
