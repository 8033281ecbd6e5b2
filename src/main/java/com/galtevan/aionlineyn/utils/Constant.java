/*
 * Holds the app's shared constants. These are int codes for contact, call-record and SMS presence,
 * authentication steps and statuses, activity result codes, borrow and coupon states, ad kinds and
 * the SMS send type. There are also length limits for passwords, names and phone numbers, and
 * string keys such as phone, session id, amount and product bean.
 */
package com.galtevan.aionlineyn.utils;

/**
 * Has only static final fields and no methods, so callers read the fields directly through the
 * class name.
 */
public class Constant {
    /**
     * Codes come in pairs: an odd value means the data is present and the next even value means it
     * is absent, for contacts (1, 2), call records (3, 4) and SMS (5, 6).
     */
    public static final int HAS_CONTACT = 1;
    public static final int NOT_HAS_CONTACT = 2;
    public static final int HAS_CALLRECORD = 3;
    public static final int NOT_HAS_CALLRECORD = 4;
    public static final int HAS_SMS = 5;
    public static final int NOT_HAS_SMS = 6;

    // 密码最多12位
    public static final int PWD_LENGTH = 12;
    // 手机号长度20位
    public static final int PHONE_LENGTH = 20;
    // 姓名长度最多50位
    public static final int NAME_MAX_LENGH = 50;
    //手机号最多20位
    public static final int PHONE_MAX_LENGH = 20;
    //手机号最少7位
    public static final int PHONE_MIN_LENGH = 7;

    //手机号
    public static final String PHONE = "phone";
    //认证步骤
    public static final String AUTH_STEP = "authStep";

    // 认证步骤
    public static final String AUTH_STEP_1 = "1;"; //基本资料
    /**
     * Each step string is the previous one plus the next number and a semicolon. A later step
     * therefore starts with every earlier one; for example step 3 "1;2;3;" begins with step 2
     * "1;2;".
     */
    public static final String AUTH_STEP_2 = "1;2;";//工作资料(首次认证)
    public static final String AUTH_STEP_3 = "1;2;3;"; //联系人
    public static final String AUTH_STEP_4 = "1;2;3;4;"; //运营商手机
    public static final String AUTH_STEP_5 = "1;2;3;4;5;";//运营商邮箱

    // 认证状态
    public static final int AUTH_STATUS_0 = 0;
    //审核中
    public static final int AUTH_STATUS_1 = 1;
    //待审核
    public static final int AUTH_STATUS_2 = 2;
    //正审核
    public static final int AUTH_STATUS_3 = 3;
    //审核中(初客)
    public static final int AUTH_STATUS_4 = 4;
    //审核拒绝
    public static final int AUTH_STATUS_5 = 5;
    //审核成功
    public static final int AUTH_STATUS_6 = 6;
    //禁贷
    public static final int AUTH_STATUS_7 = 7;
    //投诉
    public static final int AUTH_STATUS_8 = 8;
    //回收站称（客户重新激活）
    public static final int AUTH_STATUS_9 = 9;
    //需要重新认证
    public static final int AUTH_STATUS_10 = 10;
    //审核成功
    public static final int AUTH_STATUS_SUCCESS = 1;


    //是否第一次认证
    public static final String IS_FIRST = "isfirst";

    //认证状态
    public static final String IS_AUTH =  "isAuth";
    //认证第三步不需要人工复审可以直接提交
    public static final int  IS_AUTH_2 = 2;
    //上次认证的步骤
    public static final String RETURN_STEPS = "returnSteps";
    //上次认证的类型
    public static final String RETURN_TYPES = "returnTypes";

    //需要认证的 步骤
    public static final String NEED_AUTH_STEP = "needAauthStep";
    //正常提交
    public static final int NOMAL_SUBMIT = 0;
    //常用城市/常用地区 市回调标准
    public static final int CITY_RESULTCODE_2 = 2;
    //常用城市/常用地区 省回调标准
    public static final int PROVINCE_RESULTCODE_1 = 1;
    //常用城市/常用地区 地区回调标准
    public static final int REGION_RESULTCODE_3 = 3;
    //城市选择标度
    public static final String CITY_PICKER = "city";

    //常住号码返回标准
    public static final int CONTACT_RESULTCODE_1 = 1;
    //第一联系人返回标准
    public static final int CONTACT_RESULTCODE_2 = 2;
    //第二联系人返回标准
    public static final int CONTACT_RESULTCODE_3 = 3;
    //第3联系人返回标准
    public static final int CONTACT_RESULTCODE_4 = 4;
    //第4联系人返回标准
    public static final int CONTACT_RESULTCODE_5 = 5;
    //拍照回调code 返回值
    public static final int PIC_RESULECODE_1 = 11;
    /**
     * Photo codes run from 11 up to 14. PIC_WORK_INFO_RESULTCODE also uses 11, so a check against
     * that value alone cannot tell it apart from PIC_RESULECODE_1.
     */
    public static final int PIC_RESULECODE_2 = 12;
    public static final int PIC_RESULECODE_3 = 13;
    public static final int PIC_RESULECODE_4 = 14;

    //工作资料认证拍照回调code 返回值
    public static final int PIC_WORK_INFO_RESULTCODE = 11;

    /**
     * UPDATE_PIC and RESULECODE_1 both equal 1, as do several other codes in this class. These
     * ints only mean something within the request or result they are compared against.
     */
    public static final int UPDATE_PIC = 1;
    //拍照回调code 返回值
    public static final int RESULECODE_1 = 1;
    //工作时间标识
    public static final String  WORK_TIME = "workTime";
    public static final String CYCLE = "cycle";
    //服务电话
    public static final String SERVICE_PHONE = "servicephone";
    //session id
    public static final String SESSION_ID = "sessionid";

    //贷款金额
    public static final String AMOUNT = "amount";
    //借款状态
    public static final int  BORROW_STATUS_0 = 0;
    /**
     * Borrow statuses run from 0 to 9, one apart, and are labelled only by their numbers.
     */
    public static final int  BORROW_STATUS_1 = 1;
    public static final int  BORROW_STATUS_2 = 2;
    public static final int  BORROW_STATUS_3 = 3;
    public static final int  BORROW_STATUS_4 = 4;
    public static final int  BORROW_STATUS_5 = 5;
    public static final int  BORROW_STATUS_6 = 6;
    public static final int  BORROW_STATUS_7 = 7;
    public static final int  BORROW_STATUS_8 = 8;
    public static final int  BORROW_STATUS_9 = 9;

    //有没有新优惠卷
    public static final String HAVE_NEW_COUPON_STR = "haveNewCoupon";
    //有新优惠卷
    public static final int HAVE_NEW_COUPON = 1;
    //优惠卷状态 有效
    public static final int COUPON_STATUS_1 = 1;
    //已使用
    public static final int COUPON_STATUS_2 = -1;
    //过期
    public static final int COUPON_STATUS_3 = -2;
    //全部
    public static final int COUPON_STATUS_4 = -3;

    //优惠券类型 	1:小额优惠卷; 2:等额优惠券;3:减免优惠券;4:减息优惠券;5:借款优惠券
    public static final int  COUPON_TYPE_1 = 1; //小额
    public static final int  COUPON_TYPE_2 = 2; //等额
    public static final int  COUPON_TYPE_3 = 3; //减免
    public static final int  COUPON_TYPE_4 = 4; //减息
    public static final int  COUPON_TYPE_5 = 5; //借款


    //广告1:委托订单  2:认证 3:借款订单
    public static final int  ADS_1 = 1;
    public static final int  ADS_2 = 2;
    public static final int  ADS_3 = 3;

    //短信平台发送类型 1登陆
    public static final int SMS_SEND_TYPE = 1;
    //最近一次订单状态
    public static final String  LAST_ORDER_STATUS = "lastOrderStatus";

    //是否需要重新认证
    public static final String  IS_AUTH_NOW = "isAuthNow";

    public static final int  MESSAGE_1 = 1;

    //深入detail 传递 productbean
    public static final String PRODUCTBEAN = "productBean";
}
