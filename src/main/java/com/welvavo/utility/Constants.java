package com.welvavo.utility;

public class Constants {

    public static final String BASE_URL = "https://backend.example/api/";
    public static final String LNG="LNG";
    // Name of the token preference
    public static final String TOKENID = "TOKEN";

    //Id of the current user
    public static final String USER_ID="USER_ID";

    //Video Id
    public static final String VEDIO_ID="VEDIO_ID";

    /**
     * Key of the saved playback position in milliseconds; -1 when read back means none saved.
     */
    public static final String VEDIO_SEEK="VEDIO_SEEK";

    /**
     * Key set to 10 once a video has played to its end.
     */
    public static final String COMPLETE = "COMPLETE";

}
