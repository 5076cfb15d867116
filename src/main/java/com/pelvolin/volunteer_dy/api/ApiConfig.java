package com.pelvolin.volunteer_dy.api;

/**
 * ApiConfig
 */

public class ApiConfig {


    public  static final  int size=20;
    /**
     * BASEURL (the system property volunteer.baseurl overrides it) and BASE_SERVER hold the same value by
     * default; the image URLs below extend it.
     */
    public static  final  String BASEURL=System.getProperty("volunteer.baseurl", "https://volunteer.example/dyVolunteer");

    public static final String BASE_SERVER="https://volunteer.example/dyVolunteer";
    public static final String BASE_PARTY_IMG_URL = "https://volunteer.example/dyVolunteer/static/img/dh.png";
    public static final String ImgUrl = "https://volunteer.example/dyVolunteer/static/logo/logo.png";
}
