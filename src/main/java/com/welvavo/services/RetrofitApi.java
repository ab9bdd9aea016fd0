/*
 * Declares the backend's HTTP endpoints for Retrofit. Paths are relative to the base URL set in
 * RetrofitHelper.init. Form-encoded POSTs send named form fields, GETs send query parameters, and
 * multipart POSTs send text and file parts. Each method only builds a Call, which RetrofitHelper
 * enqueues.
 */
package com.welvavo.services;

import com.welvavo.ProfilePhotoResponse;
import com.welvavo.authentication.model.LoginResponse;
import com.welvavo.authentication.model.SignUpResponse;
import com.welvavo.forgotpsd.model.ForgotResponse;
import com.welvavo.model.CategoryListReponse;
import com.welvavo.profileshow.model.ProfileResponse;
import com.welvavo.question.model.AnswerSubmitResponse;
import com.welvavo.question.model.FinalSubmitResponse;
import com.welvavo.question.model.QuestionResponse;
import com.welvavo.rate.model.RateResponse;
import com.welvavo.rate.model.ViewAllVedioResponse;
import com.welvavo.thank.model.ThankYouResponseData;
import com.welvavo.updateprofile.model.UpdatePrflResponse;
import com.welvavo.vedio.model.QuizStartResponse;
import com.welvavo.vedio.model.VedioResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RetrofitApi {
    /**
     * Sends all six sign-up values as form fields under the server's field names.
     */
    @FormUrlEncoded
    @POST("user/signup")
    Call<SignUpResponse> do_signup(@Field("user_login_name") String keyLgName,
                                   @Field("user_name") String keyName,
                                   @Field("user_email") String keyEmail,
                                   @Field("user_mobile") String keMobile,
                                   @Field("user_pwd") String keyPassword,
                                   @Field("referral_code") String keyReferalCode);

    @FormUrlEncoded
    @POST("user/login")
    Call<LoginResponse> do_login( @Field("user_email") String keyEmail,
                                  @Field("user_password") String keyPassword);
    /**
     * Logout is a GET, carrying the user id as a query parameter.
     */
    @GET("user/logout-user")
    Call<LoginResponse> do_Logout(@Query("user_id") String user_Id);
    @FormUrlEncoded
    @POST("user/forgot-password")
    Call<ForgotResponse> do_forgot(@Field("user_email") String keyEmail);

    /**
     * The quiz step selects which set of questions the server returns.
     */
    @GET("user/get-quiz-questions")
    Call<QuestionResponse> do_question(@Query("step") String user_step);

    @GET("user/get-user-details")
    Call<ProfileResponse>do_profile_show(@Query("user_id") String user_Id);

    @GET("user/get-quiz-video")
    Call<VedioResponse>do_vedio_show(@Query("step")String user_step);

    @GET("user/get-quiz-start")
    Call<QuizStartResponse>do_quiz_start(@Query("user_id")String user_id);

    @GET("user/get-all-category")
    Call<CategoryListReponse>do_category(@Query("user_id")String user_id);

    /**
     * QuestionAdapter fills qns_id with the question's id and qsn_ans with "opt1" to "opt4".
     */
    @FormUrlEncoded
    @POST("user/submit-single-ans")
    Call<AnswerSubmitResponse>do_answer_submit(@Field("qns_id")String qns_id,@Field("qsn_ans")String qsn_ans);

    @FormUrlEncoded
    @POST("user/submit-step")
    Call<FinalSubmitResponse>do_final_submit(@Field("user_step")String user_step);

    /**
     * Receives the rating string built in RateActivity, for example "4.0".
     */
    @FormUrlEncoded
    @POST("user/submit-rating")
    Call<RateResponse>do_rate_submit(@Field("user_rating")String user_rating);

    @GET("user/get-all-viewed")
    Call<ViewAllVedioResponse>do_vedio_all(@Query("user_id")String user_id);

    @GET("user/thank-to-user")
    Call<ThankYouResponseData>do_thankYou_data(@Query("step")String user_step);

    /**
     * Three text parts, then three file parts whose form names are set where each part is built.
     */
    @Multipart
    @POST("user/update-profile")
    Call<UpdatePrflResponse> do_updateprofile(@Part("dob") RequestBody keyDOB,
                                   @Part("gender") RequestBody keyGender,
                                   @Part("postal_code") RequestBody keyPostalCode,
                                   @Part MultipartBody.Part part,
                                   @Part MultipartBody.Part part2,
                                   @Part MultipartBody.Part part3);
    /**
     * A single file part, which may be a placeholder form field when no image path is given.
     */
    @Multipart
    @POST("user/update-profile-pic")
    Call<ProfilePhotoResponse> do_profilephoto(@Part MultipartBody.Part part);

}
