package com.ixvera.cn.jsmusicdemo.netconfig;

public class MyUrl {

    /**
     * BASE_URL is declared further down, and the reference is qualified with MyUrl because an
     * unqualified use before the declaration is an illegal forward reference. BASE_URL is a
     * constant, so the value is resolved at compile time and this yields ".../Info/about", not
     * "nullabout".
     */
    public static final String ABOUT_US_URL = MyUrl.BASE_URL + "about";
    public static final String BIND_PHONE_NEW_URL = MyUrl.BASE_URL + "bindMobile";//绑定手机号码
    /**
     * Written in full instead of from BASE_URL, so it does not follow changes to that prefix. It
     * ends in about.html, which is a different address from ABOUT_US_URL's .../Info/about.
     */
    public static final String ABOUT_HTML = "http://server.example/index.php/Info/about.html";
    public static final String BASE_URL = "http://server.example/index.php/Info/";
    /**
     * Stops at index.php/ without the Info/ module, so BASE_URL2 + "notice/messageHome" gives
     * ".../index.php/notice/messageHome".
     */
    public static final String BASE_URL2 = "http://server.example/index.php/";
    /**
     * A directory under Public/Uploads rather than an index.php route. The trailing slash means a
     * file name appended to it lands inside that directory.
     */
    public static final String BASE_GECI_URL = "http://server.example/Public/Uploads/geci/";
    public static final String SPLASH_URL = BASE_URL + "start";//app
    public static final String POST_FAVORZONE_URL = BASE_URL+"favorZone";//app      点赞
    /**
     * AUTH_STATUS_URL further down also resolves to .../Info/info. The two are separate
     * expressions, so keep them aligned if the route moves.
     */
    public static final String POST_GETUSER_URL = BASE_URL+"info";//app      获取用户信息
    public static final String LOGIN_URL = BASE_URL + "login";//登录
    public static final String REGIST_URL = BASE_URL + "register";//注册
    public static final String SEND_CONFIRM_CODE_URL = BASE_URL + "send_code";//发送验证码
    public static final String RANK_LIST_URL = BASE_URL + "phbList";//玩家排行榜
    public static final String HOT_SEARCH = BASE_URL + "getSearchLog";//热门搜索
    public static final String GET_HOT_FAN_KUI = BASE_URL + "fankuiTypeList";//常见反馈问题类型
    public static final String GET_FAN_KUI_BY_ID = BASE_URL + "detilQuestion";//问题列表

    public static final String VERIFY_SMS_URL = BASE_URL + "verify_code";//验证码
    public static final String MUSIC_HOME_RUL = BASE_URL + "yinyueguan";//音乐馆 首页
    public static final String MUSIC_TONE = BASE_URL + "difMusic";//根据主题tag获取对应调式的音乐id
    public static final String MUSIC_HOME_AD_RUL = BASE_URL + "get_ad_list";//音乐馆 首页广告
    public static final String MUSIC_HOME_BANNER_RUL = BASE_URL + "banner";//音乐馆 首页广告item
    public static final String MUSIC_FOLDER_PLATE_URL = BASE_URL + "getZhuanjiType";//专辑首页 类别
    /**
     * Same address as ZhuangJI_ChangXiaoBang below, .../Info/zhuanjiPaihang.
     */
    public static final String MUSIC_FOLDER_RANK_URL = BASE_URL + "zhuanjiPaihang";//专辑首页 排行

    public static final String MUSIC_INFO_URL = BASE_URL + "getSongOne";//歌曲信息
    public static final String ADD_ZAN = BASE_URL + "addZan";
    public static final String RANG_RULES = BASE_URL + "phbxq";
    public static final String ZhuangJI_ChangXiaoBang = BASE_URL + "zhuanjiPaihang";
    /**
     * Built on BASE_URL2 under the mtime/ module, and identical to MYINFO_MUSIC_RECORD_favor_URL
     * near the end.
     */
    public static final String GET_LOVER_CANCLE_ACCOMPANY = BASE_URL2 + "mtime/favorMusicBgm";//收藏伴奏  mtime/favorMusicBgm

    public static final String MUSIC_INVITE_SLOGA_RUL = BASE_URL2 + "new/get_invite_slogan";//邀请好友 邀请码标语
    public static final String MUSIC_INVITE_ARTIVLE_RUL = BASE_URL2 + "new/get_invite_article";//邀请好友 文章
    public static final String MUSIC_CREATE_CODE_RUL = BASE_URL2 + "new/fill_invite_code";//邀请好友 生成邀请码
    public static final String MUSIC_INVITE_LIST_RUL = BASE_URL2 + "new/get_invite_list";//邀请好友 邀请的好友列表
    /**
     * Unlike the invite entries around it, this one uses BASE_URL, so it resolves to
     * .../Info/ad_content.
     */
    public static final String MUSIC_INVITE_AD_RUL = BASE_URL + "ad_content";//广告内容

    /**
     * The path carries its own segment under Info/, giving .../Info/song/hotSong rather than a
     * song module under BASE_URL2.
     */
    public static final String DIAN_BO_HOT_URL = BASE_URL + "song/hotSong";//点播点击歌曲量
    public static final String DIAN_BO_NEW_URL = BASE_URL + "song/newSong";//点播最新上架
    public static final String DIAN_BO = BASE_URL + "zhaunjiShop";//金典畅享 点播

    public static final String IS_VIP = BASE_URL + "isUser";
    public static final String COUPONS = BASE_URL + "myYouhuiquan";//优惠券
    public static final String FAN_KUI_URL = BASE_URL + "fankui";//用户反馈
    public static final String AUTH_STATUS_URL = BASE_URL + "info";//获取实名认证状态  已经认证的用户获取认证信息
    public static final String UPLOAD_AUTH_URL = BASE_URL + "verify_pic";//上传认证图片
    public static final String BUSINESS_AUTH_URL = BASE_URL + "mechanism_verify";//企业认证
    public static final String PERSON_AUTH_URL = BASE_URL + "person_verify";//个人
    public static final String AD_KEY_URL = BASE_URL2 + "other/getAdKeyList";//获取广告key

    public static final String MUSIC_INVITE_PAGE_RUL = BASE_URL2 + "new/invite_page";//邀请好友 页面
    public static final String GET_MONEY_PAGE_RUL = BASE_URL2 + "new/get_money_page";//邀请好友 页面

    public static final String VIP_PRICE = BASE_URL + "usermonth";//vip简介和价格
    public static final String DELETE_GE_DAN = BASE_URL + "delMyGedan";//删除个人歌单
    /**
     * ALI_ORDER_INFO and WX_ORDER_INFO share a comment but hit different routes, createOrderByAli
     * and createOrderByTx.
     */
    public static final String ALI_ORDER_INFO = BASE_URL + "createOrderByAli";//订单加密信息
    public static final String WX_ORDER_INFO = BASE_URL + "createOrderByTx";//订单加密信息


    /**
     * GET_SONGINTOGEDAN_SONG on the next line resolves to the same songIntoGedan route.
     */
    public static final String ADD_SONG_GE_DAN = BASE_URL + "songIntoGedan";//歌曲加入到歌单
    public static final String GET_SONGINTOGEDAN_SONG = BASE_URL + "songIntoGedan";
    /**
     * MUSIC_BY_SINGER_ID further down holds the same getSingerSong address.
     */
    public static final String GET_SONG_BY_SINGER_URL = BASE_URL + "getSingerSong";//根据歌手获取歌单
    public static final String GET_SINGER_BY_TYPE = BASE_URL + "getSingerList";//歌手列表
    public static final String ALBUMAPPLY_GE_DAN = BASE_URL + "albumApply";
    /**
     * SIGN_CREATEGEDAN_NEW_URL resolves to the same userCreateGedan route, and GE_DAN_TYPE matches
     * SIGN_GEDANTYPE_NEW_URL.
     */
    public static final String CREATE_GE_DAN = BASE_URL + "userCreateGedan";
    public static final String MY_GE_DAN_URL = BASE_URL + "getMyGedan";
    public static final String MY_ZHUAN_JI = BASE_URL + "myZhuanji";
    public static final String GE_DAN_TYPE = BASE_URL + "getGedanType";
    public static final String GE_DAN_PLATE = BASE_URL + "getGedanList";//歌单列表
    /**
     * LIKED_OR_NOT_GE_DAN uses this same changeUserLikeGedan route, while LIKED_GE_DAN_URL points
     * to the different userLikeGedan.
     */
    public static final String CHANGE_LIKE_GE_DAN_URL = BASE_URL + "changeUserLikeGedan";
    public static final String LIKED_GE_DAN_URL = BASE_URL + "userLikeGedan";
    public static final String LIKED_OR_NOT_GE_DAN = BASE_URL + "changeUserLikeGedan";
    public static final String GET_MUSI_BY_FOLDER_ID = BASE_URL + "getGedanSong";
    public static final String UP_HEAD_IAMGE_URL = BASE_URL + "up_headImg";
    public static final String FIND_PASSWORD_URL = BASE_URL + "wj_password";
    public static final String SEARCH_URL = BASE_URL + "search";
    public static final String MUSIC_BY_SINGER_ID = BASE_URL + "getSingerSong";
    public static final String CONCERN_SONG = BASE_URL + "gzsong";
    /**
     * CONCERN_SINGER further down is also .../Info/gzsinger, while CONCERN_SONG differs only in
     * using the gzsong path.
     */
    public static final String CONSER_SINGER = BASE_URL + "gzsinger";
    public static final String LIKE_SONGER = BASE_URL + "likeSinger";
    public static final String LIKE_SONG_URL = BASE_URL + "likeSong";
    public static final String MUSIC_FOLDER_URL = BASE_URL + "getZhuanjiList";//专辑
    public static final String GET_ZHUANJI_BYID = BASE_URL + "getZhuanjiById";//专辑详情
    public static final String SINGER_DETAIL = BASE_URL + "getSingerInfoById";
    public static final String SINGER_TYPE_URL = BASE_URL + "getSingerType";//获取歌手
    public static final String MODIFY_USER_INFO_URL = BASE_URL + "up_personInfo";
    public static final String TO_MUSIC_CIRCLE = BASE_URL + "userDyn";
    public static final String TEST_UP_MULTIFILE = BASE_URL + "upImgTest";
    public static final String SEARCH_COMMENT_URL = BASE_URL + "dynList1";
    public static final String GET_ADD_SHARE_ID = BASE_URL + "addShare";
    public static final String ADD_FENGXIANG = BASE_URL + "addFenxiang";
    /**
     * Same address as MUSIC_INFO_URL. GET_SONG_URL on the next line is a different route,
     * getSongById.
     */
    public static final String GET_SONG_ONE = BASE_URL + "getSongOne";
    public static final String GET_SONG_URL = BASE_URL + "getSongById";
    /**
     * SIGN_NEW_URL (signIn) and SIGN_URL (qiandao) are distinct routes, as are SIGN_INFO_NEW_URL
     * (signinPage) and SIGN_INFO_URL (showQiandao).
     */
    public static final String SIGN_NEW_URL = BASE_URL + "signIn";//签到
    public static final String SIGN_INFO_NEW_URL = BASE_URL + "signinPage";// 每日签到详情
    public static final String GET_MUSIC_URL = BASE_URL + "getMusicList";
    public static final String GET_MUSIC_CLASS_URL = BASE_URL + "getMusicZoneCate";
    public static final String SIGN_CREATEGEDAN_NEW_URL = BASE_URL + "userCreateGedan";
    public static final String SIGN_GEDANTYPE_NEW_URL = BASE_URL + "getGedanType";
    public static final String EDITALBUM_NEW_URL = BASE_URL + "editAlbum";
    public static final String MUSCI_GETFOLLOW_URL = BASE_URL + "getFollowMusicZoneList";
    public static final String SIGN_WDORDER_NEW_URL = BASE_URL + "newWdOrder";//我的订单
    /**
     * A full literal with no trailing slash, so text appended directly joins the getHtml segment,
     * and it does not follow BASE_URL.
     */
    public static final String PREFIX_WEB = "http://server.example/index.php/Info/getHtml";
    public static final String GET_APPVERSION_URL = "http://server.example/index.php//other/getAppVersion";
    /**
     * These page addresses are full literals ending in .html and are not derived from BASE_URL.
     */
    public static final String VERSION_DETAIL = "http://server.example/index.php/Info/bbjs.html";
    public static final String YSXY = "http://server.example/index.php/Info/yszc.html";//隐私协议
    public static final String YHXKXY = "http://server.example/index.php/Info/yhxkxy.html";//用户许可协议


    public static final String GET_MESSAGEHOME_LIST_URL = BASE_URL2 + "notice/messageHome";//  消息列表
    public static final String GET_MESSAGLIST_LIST_URL = BASE_URL2 + "notice/getMessageList";//  消息详情列表
    public static final String SIGN_ACCOUNTLOG_NEW_URL = BASE_URL + "accountLog";//  金豆明细

    public static final String SIGN_INFO_URL = BASE_URL + "showQiandao";//  签到情况
    public static final String SIGN_URL = BASE_URL + "qiandao";//签到

    public static final String CONCERN_SINGER = BASE_URL + "gzsinger";//取消 关注
    //最爱伴奏
    public static final String GET_LEKED_SONG = BASE_URL + "getLikeSong";
    public static final String MESSAGE_LOG = BASE_URL + "getYoumengLog";//推送消息
    //我的问题
    public static final String MY_FAN_KUI = BASE_URL + "myQuestion";//问题列表
    /**
     * Same userDyn route as TO_MUSIC_CIRCLE. The reply path on the next line is the separate
     * replyComment route.
     */
    public static final String POST_CONTNET_OR_COMMENT = BASE_URL + "userDyn";//评论
    public static final String POST_NEW_CONTNET_OR_COMMENT = BASE_URL + "replyComment";//评论

    //音乐圈
    public static final String MUSCI_GET_ZONE_LIST_URL = BASE_URL2 + "mtime/getMusicZoneList";//获取音乐圈 列表
    /**
     * Among the mtime/ entries, this one stays on BASE_URL at .../Info/friendsCir, and so do
     * SEARCH_CHILD_COMMENT_URL and MUSIC_FAVORCOMMENT_URL below.
     */
    public static final String MUSCI_FRIEND_URL = BASE_URL + "friendsCir";//音乐圈 取消关注好友
    public static final String POST_GUANZHU_URL = BASE_URL2 + "mtime/favorUser";//音乐圈 关注好友
    public static final String RECORD_MUSIC_URL = BASE_URL2 + "mtime/addMusicRecord";
    public static final String SEARCH_GET_USER_LIST_URL = BASE_URL2 + "mtime/getUserList";//获取音乐圈要@用户列表
    public static final String SEARCH_CHILD_COMMENT_URL = BASE_URL + "getChildComment";//获取音乐圈要子评论列表
    public static final String RECORD_VIDEO_URL = BASE_URL2 + "mtime/addMusicVideo";
    public static final String MUSIC_FAVORCOMMENT_URL = BASE_URL + "favorComment";
    public static final String GET_ACCOMPANY_LIST = BASE_URL2 + "mtime/getMusicBgm";//伴奏列表

    //多媒体
    public static final String MYINFO_RECOMMT_MUSIC_VIDEO_URL = BASE_URL2 + "mtime/getRecommMusicVideo";// 获取推荐留音视频列表
    public static final String MYINFO_RECOMMT_MUSIC_VIDEO_MY_URL = BASE_URL2 + "mtime/getMusicVideo";//我的留音视频列表
    public static final String MYINFO_RECOMMT_MUSIC_RECORD_URL = BASE_URL2 + "mtime/getRecommMusicRecord";//获取推荐真音频列表
    public static final String MYINFO_MUSIC_RECORD_URL = BASE_URL2 + "mtime/getMusicRecord";//获取音频列表
    public static final String MYINFO_FAVOR_MUSIC_URL = BASE_URL2 + "mtime/getFavorMusicZoneList";//我收藏的音乐圈列表
    public static final String MYINFO_MUSICK_URL = BASE_URL2 + "mtime/getMyAlbumList";//获取我的专辑列表

    /**
     * Same mtime/favorMusicBgm address as GET_LOVER_CANCLE_ACCOMPANY.
     */
    public static final String MYINFO_MUSIC_RECORD_favor_URL = BASE_URL2 + "mtime/favorMusicBgm";//留音 推荐 伴奏  取消收藏
    public static final String MYINFO_MUSIC_RECORD_INFO_URL = BASE_URL2 + "mtime/getMusicRecordInfo";//收藏信息

}
