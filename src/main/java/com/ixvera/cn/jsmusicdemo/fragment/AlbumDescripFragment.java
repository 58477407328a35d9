/*
 * Shows details of one album. The two-argument factory stores the album id and name as arguments.
 * onCreateView reads them back, inflates the layout, and initView binds the text views and starts
 * an asynchronous request for the album by id. When the JSON reply has code 0, StringCallback
 * fills in the name from the arguments, not from the reply, along with the language, company,
 * creation date, type and description from the reply. Other codes and errors leave the views as
 * inflated. The static times helper turns a seconds timestamp string into yyyy-MM-dd text.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.GenJuGeShouID_ZhuanJi_Bean;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.sql.Date;
import java.text.SimpleDateFormat;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 专辑
 */

public class AlbumDescripFragment extends MyBaseFragment {
    private View view;
    private TextView mAlbumName;
    private TextView mAlbumLanguage;
    private TextView mAlbumCompany;
    private TextView mAlbumTime;
    private TextView mAlbumType;
    private TextView describe;

    /**
     * This factory sets no arguments, but onCreateView reads the bundle without a null check, so
     * arguments must be supplied before this instance is shown.
     */
    public static AlbumDescripFragment getInstance() {
        return new AlbumDescripFragment();
    }

    private String id;
    private String name;

    /**
     * The parameters are called singerId and singerName, but they are stored under albumId and
     * albumName, and the id is sent as the album id.
     */
    public static AlbumDescripFragment getInstance(String singerId, String singerName) {
        AlbumDescripFragment fragment = new AlbumDescripFragment();
        Bundle bundle = new Bundle();
        bundle.putString("albumId", singerId);
        bundle.putString("albumName", singerName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_album_descrip, container, false);
        Bundle bundle = getArguments();
        id = bundle.getString("albumId");
        name = bundle.getString("albumName");
        initView();
        return view;
    }

    private void initView() {
        mAlbumName = (TextView) view.findViewById(R.id.album_name);
        mAlbumLanguage = (TextView) view.findViewById(R.id.album_language);
        mAlbumCompany = (TextView) view.findViewById(R.id.album_company);
        mAlbumTime = (TextView) view.findViewById(R.id.album_time);
        mAlbumType = (TextView) view.findViewById(R.id.album_type);
        describe = view.findViewById(R.id.describe);
        // The request is sent each time the view is created; the reply is handled by the inner
        // callback below, which writes to the views bound just above.
        OkHttpUtils.get()
                .url("http://music-backend.example/index.php/Info/getZhuanjiById")
                .addParams("id", id)
                .build()
                .execute(new StringCallback());
    }

    /**
     * Parses the reply into the album bean and fills the views; errors are ignored.
     */
    public class StringCallback extends Callback<GenJuGeShouID_ZhuanJi_Bean> {
        @Override
        public GenJuGeShouID_ZhuanJi_Bean parseNetworkResponse(Response response, int id) throws Exception {

            return new Gson().fromJson(response.body().string(), GenJuGeShouID_ZhuanJi_Bean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(GenJuGeShouID_ZhuanJi_Bean response, int id) {
            // Any other code leaves the text views unchanged.
            if (response.getCode() == 0) {
                mAlbumName.setText(name);
                mAlbumLanguage.setText(response.getData().getZhuanjiInfo().getLanguage());
                mAlbumCompany.setText(response.getData().getZhuanjiInfo().getCompany());
                // Concatenation with "" turns whatever getDateFromSeconds returns into displayable
                // text.
                String time = "" + OtherUtils.getDateFromSeconds(response.getData().getZhuanjiInfo().getCreateTime());
                mAlbumTime.setText(time);
                mAlbumType.setText(response.getData().getZhuanjiInfo().getZtName());
                describe.setText(response.getData().getZhuanjiInfo().getDescribe());
            }
        }
    }

    /**
     * Example: "1500000000" goes through Integer.parseInt, then "000" is appended to give
     * 1500000000000 milliseconds, which is formatted in the default time zone. Text that is not a
     * number, or is above Integer.MAX_VALUE, throws NumberFormatException.
     */
    public static String times(String createTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String times = simpleDateFormat.format(new Date(Long.parseLong(String.valueOf(Integer.parseInt(createTime)) + "000")));

        return times;
    }
}
