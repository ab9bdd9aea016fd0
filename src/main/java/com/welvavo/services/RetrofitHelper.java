/*
 * Holds the one Retrofit client used for all server calls and wraps each endpoint in a method that
 * enqueues it. init builds an OkHttp client with request logging, 30 second timeouts and an
 * interceptor that adds an Accept header and, while the "session" preference is true, a bearer
 * token from the "TOKEN" preference. It then creates the RetrofitApi implementation. Every call
 * method needs init to have run first, because retrofitapi is null until then. Each method passes
 * its arguments to the matching RetrofitApi method and enqueues the Call, so replies reach the
 * caller's callback.
 */
package com.welvavo.services;

import android.content.Context;
import android.util.Log;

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
import com.welvavo.utility.Prefs;
import com.welvavo.vedio.model.QuizStartResponse;
import com.welvavo.vedio.model.VedioResponse;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static RetrofitHelper ourInstance =new RetrofitHelper();
    /**
     * Null until init runs; calling init again replaces it with a new client.
     */
    RetrofitApi retrofitapi;

    public static RetrofitHelper getInstance() {
        return ourInstance;
    }

    private RetrofitHelper() {
    }

    /**
     * The context is captured by the interceptor and read on every request, not just during init.
     */
    public void init(final Context context) {
        //Log interceptor
        HttpLoggingInterceptor logging =new HttpLoggingInterceptor();
        // BASIC logs each request line and the response status and size, not headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        //Header interceptor
        OkHttpClient client=new OkHttpClient.Builder().addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request=chain.request();
                        Request.Builder newBuilder=request.newBuilder();
                        newBuilder.addHeader("Accept","application/json;versions=1");
                        // The preference is read per request, so logging in or out takes effect
                        // without rebuilding the client.
                        if(Prefs.getBoolean(context,"session",false)){
                            Log.d("RetrofitHelper","intercept: adding authorization header");
                            newBuilder.addHeader("Authorization","Bearer "+Prefs.getString(context,"TOKEN",null));
                            return chain.proceed(newBuilder.build());
                        }else {
                            return chain.proceed(newBuilder.build());
                        }
                    }
                }).build();
        //Retrofit service
        Retrofit retrofit =new Retrofit.Builder().baseUrl("https://training-backend.example/service/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        // Retrofit generates the implementation of the interface, using Gson to turn JSON replies
        // into the response models.
        retrofitapi=retrofit.create(RetrofitApi.class);
    }
    public void callsignup(final Callback<SignUpResponse>callback,String keyLgName,
                           String keyName,
                           String keyEmail,
                           String keMobile,
                           String keyPassword,
                           String keyReferalCode) {
             // The argument order must match the form fields declared in RetrofitApi.do_signup.
             retrofitapi.do_signup(keyLgName,keyName,keyEmail,keMobile,keyPassword,keyReferalCode)
             .enqueue(callback);
    }
    public  void calllogin(final Callback<LoginResponse>callback, String keyEmail, String keyPassword){
        retrofitapi.do_login(keyEmail,keyPassword)
                .enqueue(callback);
    }
    public void callLogout(final Callback<LoginResponse>callback,String user_id){
        retrofitapi.do_Logout(user_id).enqueue(callback);
    }
    public  void callforgot(final Callback<ForgotResponse>callback, String keyEmail){
        retrofitapi.do_forgot(keyEmail)
                .enqueue(callback);
    }
    public  void callQuestion(final Callback<QuestionResponse>callback,String user_step){
        retrofitapi.do_question(user_step)
                .enqueue(callback);
    }
    public void callProfileShow(final Callback<ProfileResponse>callback,String user_id){
        retrofitapi.do_profile_show(user_id)
                .enqueue(callback);
    }
    public void callVedioShow(final Callback<VedioResponse>callback,String user_step){
        retrofitapi.do_vedio_show(user_step)
                .enqueue(callback);
    }
    public void callQuizStart(final Callback<QuizStartResponse>callback,String id){
        retrofitapi.do_quiz_start(id)
                .enqueue(callback);
    }
    public void callcategoryList(final Callback<CategoryListReponse>callback,String id){
        retrofitapi.do_category(id)
                .enqueue(callback);
    }
    /**
     * Called from QuestionAdapter once for each checked option.
     */
    public void callAnswerSubmit(final Callback<AnswerSubmitResponse>callback,String qns_id,String qsn_ans){
        retrofitapi.do_answer_submit(qns_id,qsn_ans)
                .enqueue(callback);
    }
    public void callFinalSubmit(final Callback<FinalSubmitResponse>callback,String user_step){
        retrofitapi.do_final_submit(user_step)
                .enqueue(callback);
    }
    /**
     * Called from RateActivity's submit button with the rating string.
     */
    public void callRateSubmit(final Callback<RateResponse>callback,String user_rating){
        retrofitapi.do_rate_submit(user_rating)
                .enqueue(callback);
    }
    public  void callVedioshowed(final Callback<ViewAllVedioResponse>callback,String user_id){
        retrofitapi.do_vedio_all(user_id)
                .enqueue(callback);
    }
    public  void callThankyouDataReponse(final Callback<ThankYouResponseData>callback,String user_step){
        retrofitapi.do_thankYou_data(user_step).enqueue(callback);
    }
    /**
     * Each of the three image paths is handled the same way. An empty path becomes a plain form
     * field named "image" with an empty value. Any other path sends the file under "profile_pic",
     * "consent_form" or "aid_cpr" in turn. For example, paths "", "/a/c.jpg" and "" give image="",
     * consent_form=c.jpg and image="". A null path throws NullPointerException at
     * equalsIgnoreCase.
     */
    public void call_update_service(final Callback<UpdatePrflResponse>callback, String dob, String gender,
                                    String postal_code, String img_path,String img_path2,String img_path3){
        MultipartBody.Part part;
        if (img_path.equalsIgnoreCase("")){
            part = MultipartBody.Part.createFormData("image", "");

        }else {
            // The file is read only when the request body is written, so a missing file surfaces
            // through the callback's onFailure rather than here.
            File photo = new File(img_path);

            // create RequestBody instance from file
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), photo);

            // MultipartBody.Part is used to send also the actual file name
            part = MultipartBody.Part.createFormData("profile_pic", photo.getName(), requestFile);
        }
        MultipartBody.Part part1;
        if (img_path2.equalsIgnoreCase("")){
            part1 = MultipartBody.Part.createFormData("image", "");

        }else {
            File photo1 = new File(img_path2);

            // create RequestBody instance from file
            RequestBody requestFile1 =
                    RequestBody.create(MediaType.parse("image/*"), photo1);

            // MultipartBody.Part is used to send also the actual file name
            part1 = MultipartBody.Part.createFormData("consent_form", photo1.getName(), requestFile1);
        }
        MultipartBody.Part part2;
        if (img_path3.equalsIgnoreCase("")){
            part2 = MultipartBody.Part.createFormData("image", "");

        }else {
            File photo2 = new File(img_path3);

            // create RequestBody instance from file
            RequestBody requestFile2 =
                    RequestBody.create(MediaType.parse("image/*"), photo2);

            // MultipartBody.Part is used to send also the actual file name
            part2 = MultipartBody.Part.createFormData("aid_cpr", photo2.getName(), requestFile2);
        }
        // The three text values go as text/plain parts named by the annotations in
        // RetrofitApi.do_updateprofile.
        RequestBody dob_keyBody = RequestBody.create(MediaType.parse("text/plain"), dob);
        RequestBody gender_keyBody = RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody postal_key_Body = RequestBody.create(MediaType.parse("text/plain"), postal_code);
        retrofitapi.do_updateprofile(dob_keyBody,gender_keyBody,postal_key_Body, part,part1,part2).enqueue(callback);

    }
    /**
     * Same empty-path rule as the first image in call_update_service: an empty path sends an empty
     * "image" field, and any other path sends the file as "profile_pic".
     */
    public  void callprofilephoto(final Callback<ProfilePhotoResponse>callback,String img_path){
        MultipartBody.Part part;
        if (img_path.equalsIgnoreCase("")){
            part = MultipartBody.Part.createFormData("image", "");

        }else {
            File photo = new File(img_path);

            // create RequestBody instance from file
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), photo);

            // MultipartBody.Part is used to send also the actual file name
            part = MultipartBody.Part.createFormData("profile_pic", photo.getName(), requestFile);
        }
        retrofitapi.do_profilephoto(part).enqueue(callback);
    }

}
