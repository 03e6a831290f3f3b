/*
 * Lazily builds one Retrofit instance with a Gson converter and the base URL from the resource
 * server_url, then creates each service interface from it once. Every getter is synchronized on
 * the class, so concurrent first calls still build a single instance. Both services share the same
 * Retrofit.
 */
package com.valrerel.print.universal.net;

import com.valrerel.member.http.MemberService;
import com.valrerel.print.universal.BaseApp;
import com.valrerel.print.universal.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络接口：服务器地址取自字符串资源 server_url
 */
public class PrintClient {

    private static Retrofit retrofit;
    private static PrintService printService;
    private static MemberService memberService;

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BaseApp.getInstance().getString(R.string.server_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static synchronized PrintService getPrintAdapter() {
        if (printService == null) {
            printService = getRetrofit().create(PrintService.class);
        }
        return printService;
    }

    public static synchronized MemberService getMemberAdapter() {
        if (memberService == null) {
            memberService = getRetrofit().create(MemberService.class);
        }
        return memberService;
    }
}
