/*
 * Declares one contract per screen, mostly as a View, Model and Presenter triple, and some groups
 * lack one of the three. Each View extends BaseView. It exposes its inputs, such as the session
 * token, form fields, filter maps and sometimes widgets, and it receives result beans through its
 * callbacks. Each Model method takes explicit arguments plus a CallBack through which its result
 * is delivered. Each Presenter method takes few or no arguments. The signatures imply this path: a
 * presenter reads what it needs from its view, calls the model, and the result arrives as a bean
 * on the view. Many screens share bean types, such as DataIsEmptyBean, AccountNumBean and
 * AddressBean, so one bean class change touches several screens.
 */
package com.pelnemex.user.notold.contract;

import android.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnemex.user.notold.base.BaseView;
import com.pelnemex.user.notold.bean.AccountNumBean;
import com.pelnemex.user.notold.bean.ActivationResult;
import com.pelnemex.user.notold.bean.AddAddressBean;
import com.pelnemex.user.notold.bean.AddressBean;
import com.pelnemex.user.notold.bean.AliAuthCodeBean;
import com.pelnemex.user.notold.bean.BalanceDetailsBean;
import com.pelnemex.user.notold.bean.BannerBean;
import com.pelnemex.user.notold.bean.BonusBean;
import com.pelnemex.user.notold.bean.BonusQualifiedBean;
import com.pelnemex.user.notold.bean.BuyIntoBean;
import com.pelnemex.user.notold.bean.CatRequestProgressBean;
import com.pelnemex.user.notold.bean.ChainDetailsBean;
import com.pelnemex.user.notold.bean.CollectGold;
import com.pelnemex.user.notold.bean.ConfirmOrderBean;
import com.pelnemex.user.notold.bean.DaInfo;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.ExpressBean;
import com.pelnemex.user.notold.bean.FishDetailsBean;
import com.pelnemex.user.notold.bean.FishGameBean;
import com.pelnemex.user.notold.bean.FishGameDataBean;
import com.pelnemex.user.notold.bean.FollowWechatBean;
import com.pelnemex.user.notold.bean.GoldBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.LogisticsBean;
import com.pelnemex.user.notold.bean.OrderDetailBean;
import com.pelnemex.user.notold.bean.OrderListBean;
import com.pelnemex.user.notold.bean.OrderPayMsgBean;
import com.pelnemex.user.notold.bean.ProduceTypeBean;
import com.pelnemex.user.notold.bean.RefundDetailBean;
import com.pelnemex.user.notold.bean.ShellCatBean;
import com.pelnemex.user.notold.bean.ShellCatListBean;
import com.pelnemex.user.notold.bean.ShellCatOrderBean;
import com.pelnemex.user.notold.bean.ShellOrderDetailBean;
import com.pelnemex.user.notold.bean.ShopDetailBean;
import com.pelnemex.user.notold.bean.ShopListBean;
import com.pelnemex.user.notold.bean.TakeMoneyReturnBean;
import com.pelnemex.user.notold.bean.TeamBean;
import com.pelnemex.user.notold.bean.TeamInfoBean;
import com.pelnemex.user.notold.bean.TradeDetailBean;
import com.pelnemex.user.notold.bean.TransAccount;
import com.pelnemex.user.notold.bean.TransResult;
import com.pelnemex.user.notold.bean.TransferDaInfo;
import com.pelnemex.user.notold.bean.UnitPriceBean;
import com.pelnemex.user.notold.bean.UploadBean;
import com.pelnemex.user.notold.bean.UserMsgBean;
import com.pelnemex.user.notold.bean.VersionBean;
import com.pelnemex.user.notold.bean.VipMsg;
import com.pelnemex.user.notold.bean.WechatInfoBean;
import com.pelnemex.user.notold.bean.WechatPayBean;
import com.pelnemex.user.notold.bean.WxLoginBean;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.views.WaterView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

//首页
public interface MainContract {
    /**
     * Besides receiving result beans, the home view hands out its WaterView and
     * SmartRefreshLayout. Code holding the view can therefore act on those widgets directly
     * instead of only passing beans back.
     */
    interface HomePageView extends BaseView {
        void getAllGold(GoldBean bean);
        void userMsg(UserMsgBean bean);
        void notice(DataIsEmptyBean bean);
        void colletGold(CollectGold bean);
        /**
         * Supplies the token that getAllGold, notice and collectSingleGold need at the model
         * level. The matching presenter methods take no token. getUserMsg differs: its presenter
         * method receives the token as an argument.
         */
        String getToken();
        WaterView getWaterView();
        void verSion(VersionBean bean);
        SmartRefreshLayout getSmartRefreshLayout();

    }
    interface HomePageModel{
        void getAllGold(String token,CallBack callBack);
        void getUserMsg(String token,CallBack callBack);
        /**
         * The price string goes all the way through to the model. The view's notice callback then
         * receives a DataIsEmptyBean rather than a bean of its own.
         */
        void notice(String token,String price,CallBack callBack);
        /**
         * The id is a long here and in the presenter, unlike the String ids used by the order,
         * address and account groups, so callers pass it without conversion.
         */
        void collectSingleGold(long id,String token,CallBack callBack);
        /**
         * The version lookup takes only a CallBack and no token. SetModel declares the same call,
         * and both views receive the result through verSion(VersionBean).
         */
        void getVersion(CallBack callBack);
    }
    interface HomePagePresenter{
        void getAllGold();
        void getUserMsg(String token);
        void notice(String price);
        void collectSingleGold(long id);
        void getVersion();
    }
    //我的 Mine 界面
    interface MineView extends BaseView {
        void userMsg(UserMsgBean bean);
        void transferDaInfo(TransferDaInfo transferDaInfo);
        String getToken();
    }

    interface MinePresenter {
        void getUserMsg();
        void transferInfo();
    }

    interface AddressManageView extends BaseView {
        String getToken();
        void addressList(AddressBean bean);
        SmartRefreshLayout getSmartRefreshLayout();
    }

    interface AddressManageModel {
        /**
         * Takes only the token, with no page number, so the whole list comes back in one call.
         */
        void addressList(String token, CallBack callBack);
    }

    interface AddressManagePresenter {
        /**
         * isPull is the presenter's only input. The model call has no page parameter, so the flag
         * cannot change which data is requested, only how the refresh is handled on the view side.
         */
        void addressList(boolean isPull);
    }

    // 登陆
    interface LoginView extends BaseView {
        String getPhone();

        String getPws();

        void loginSuccess(LoginBean bean);

        void getAccess_Token(WxLoginBean bean);
    }

    /**
     * Declares two login paths. The first sends phone plus password. The second exchanges a code
     * through getAccess_Token and then calls wxLogin with an access token and openid.
     */
    interface LoginModel {
        void login(String phone, String pwd, CallBack callBack);

        void getAccess_Token(String code, CallBack callBack);

        /**
         * wxLogin needs the access_token and openid that getAccess_Token produces. The exchange
         * therefore has to complete and reach the view as a WxLoginBean before wx_Login can be
         * called with those two values.
         */
        void wxLogin(String access_token, String openid, CallBack callBack);
    }

    interface LoginPresenter {
        void login();

        void getAccess_Token(String code);

        void wx_Login(String access_token, String openid);
    }

    // 注册
    interface RegistView extends BaseView {
        String getInviteCode();
        String getPhoneNum();
        String getSmsCode();
        String getPwd();
        void registSuccess();
        public void setSmsCode(int second);
    }

    interface RegistModel {
        /**
         * Argument order is phone, smsCode, pwd, inviteCode, so the invite code comes last even
         * though the view declares its getter first. All five parameters before the CallBack are
         * Strings, so a swapped order still compiles.
         */
        void regist(String phone, String smsCode, String pwd, String inviteCode, CallBack callBack);
        /**
         * The same getMessageCode(phone, callBack) shape appears in FindPwdModel and
         * SetPayPwdModel. The phone is the only input, and no token is involved.
         */
        void getMessageCode(String phone, CallBack callBack);
    }

    interface RegistPresenter {
        void regist();
        void getMessageCode();
    }

    //修改登录密码
    interface FindPwdView extends BaseView {
        String getPhoneNum();
        String getSmsCode();
        String getPwd();
        void findPwdSuccess(DataIsEmptyBean bean);
        public void setSmsCode(int second);
    }

    interface FindPwdModel {
        void find(String phone, String smsCode, String pwd, CallBack callBack);
        void getMessageCode(String phone, CallBack callBack);
    }

    interface FindPwdPresenter {
        void find();
        void getMessageCode();
    }


    //实名认证
    interface RealNameAuthView extends BaseView {
        String getName();
        String getIdCard();
        String getToken();
        void realNameAuth(DataIsEmptyBean bean);

    }

    interface RealNameAuthModel {
        /**
         * The token, name and ID-card number are all Strings in that order. The view supplies each
         * of them through its getters.
         */
        void realNameAuth(String token, String name, String idCard, CallBack callBack);
    }

    interface RealNameAuthPresenter {
        void realNameAuth();
    }

    /**
     * cate_id() and getKeyWord() supply the list filter, and getBanner shares the same refresh
     * layout.
     */
    interface ShopListView extends BaseView {
        String getToken();
        String getKeyWord();
        String cate_id();
        void getShopList(ShopListBean bean);
        void getBanner(BannerBean bean);
        SmartRefreshLayout getSmartRefreshLayout();
    }

    interface ShopListModel {
        /**
         * cateId precedes keyWord here, the reverse of the order in which the view declares its
         * getters. page is an int that the presenter's boolean call does not carry, so page
         * tracking has to live in the presenter implementation.
         */
        void getShopList(String token, String cateId, String keyWord, int page, CallBack callBack);
        void getBanner(String token, CallBack callBack);

    }

    interface ShopListPresenter {
        void getShopList(boolean isPull);
        /**
         * Takes an isPull flag like getShopList, but the banner model call has no page parameter.
         */
        void getBanner(boolean isPull);
    }

    interface ShopDetailView extends BaseView {
        String getId();
        void details(ShopDetailBean bean);
        SmartRefreshLayout getSmartRefreshLayout();
    }

    interface ShopDetailModel {
        /**
         * Fetches by id alone, with no token, although the view shares BaseView with screens that
         * do pass one.
         */
        void getDetail(String id, CallBack callBack);
    }
    interface ShopDetailPresenter {
        void detail();
    }

    interface AddAddressView extends BaseView {
        String getToken();
        String getPhone();
        void addressList(AddAddressBean bean);
        void delAddress();
        void editAddress();
        /**
         * Returns the form contents as a String-to-Object map. AddAddressList takes no arguments,
         * so this method is the view's source for the map that addAddressList sends.
         */
        HashMap<String,Object> pakageData();

    }

    interface AddAddressModel {
        void addAddressList(String token, HashMap<String, Object> map, CallBack callBack);
        void delAddress(String token, String addressId, CallBack callBack);
        /**
         * Unlike adding, editing receives its map from the presenter caller, and delete needs only
         * the address id string.
         */
        void editAddress(String token, HashMap<String,Object> map, CallBack callBack);
    }

    interface AddAddressPresenter {
        void AddAddressList();
        void delAddress(String id);
        void editAddress(HashMap<String,Object> map);
    }

    interface ShopIndexView extends BaseView {
        String getToken();
        void produceType(ProduceTypeBean bean);
    }

    interface ShopIndexModel {
        /**
         * Takes only a CallBack, even though the view still exposes getToken.
         */
        void getProduceType( CallBack callBack);
    }

    interface ShopIndexPresenter {
        void getProduceType();
    }

    interface OrderConfirmView extends BaseView{
        String getToken();
        void confirmOrder(ConfirmOrderBean bean);
        /**
         * Reuses the AddressBean that AddressManageView receives, so the confirmation screen can
         * show the same address list.
         */
        void addressList(AddressBean bean);
    }

    interface OrderConfirmModel {
        void confirmOrder(String token, HashMap<String, Object> map, CallBack callBack);
        void getAddressList(String token, CallBack callBack);
    }

    interface OrderConfirmPresenter {
        void confirmOrder(HashMap<String, Object> map);
        void getAddressList();
    }

    /**
     * Offers three payment routes for one order. getSn supplies the value each model call receives
     * as order_id, and only the cash route also reads getPassWord.
     */
    interface OrderPayView extends BaseView {
        String getToken();
        String getPassWord();
        String getSn();
        void aliSn(OrderPayMsgBean bean);
        void wechatPay(WechatPayBean bean);
        /**
         * Called with no bean when the cash route finishes, whereas the other two routes deliver
         * OrderPayMsgBean and WechatPayBean.
         */
        void casgPay();
    }


    interface OrderPayModel {
        void getAliSn(String token, String order_id, CallBack callBack);
        void wechatPay(String token, String order_id, CallBack callBack);
        void cashPay(String token, String order_id, String password, CallBack callBack);
    }

    interface OrderPayPresenter {
        void getAliSn();
        void wechatPay();
        void cashPay();
    }

    interface OrderManageModel {
        /**
         * status is an int that the view provides through getStatus(). The page number has to come
         * from presenter state, because getOrderList(boolean) carries only the refresh flag.
         */
        void getOrderList(String token, int page, int status, CallBack callBack);
        void delOrder(String token, String id, CallBack callBack);
    }

    interface OrderManagePresenter {
        void getOrderList(boolean isPull);
        void delOrder(String id);
    }

    interface OrderManageView extends BaseView {
        String getToken();
        int getStatus();
        /**
         * Takes no bean, unlike OrderDetailView.delOrder, which receives a DataIsEmptyBean.
         */
        void del();
        void orderList(OrderListBean bean);
        public SmartRefreshLayout getSmartRefreshLayout();
    }

    interface SeeLogisticsView extends BaseView {
        String getToken();
        String getOrderid();
        void logistics(LogisticsBean bean);
        public SmartRefreshLayout getSmartRefreshLayout();
    }

    interface SeeLogisticsModel {
        /**
         * The order id comes from the view's getOrderid(). The isPull flag on the presenter does
         * not reach the model.
         */
        void seeLogistics(String token, String orderId, CallBack callBack);
    }

    interface SeeLogisticsPresenter {
        void seeLogistics(boolean isPull);
    }

    /**
     * Except for orderDetail, every outcome callback on this screen receives a DataIsEmptyBean.
     * Each one needs its own handling on the view.
     */
    interface OrderDetailView extends BaseView {
        String getToken();
        String getOrderid();
        void confirmReceive(DataIsEmptyBean bean);
        void cancelRequest(DataIsEmptyBean bean);
        void cancelOrder(DataIsEmptyBean bean);
        void orderDetail(OrderDetailBean bean);
        void delOrder(DataIsEmptyBean bean);
        public SmartRefreshLayout getSmartRefreshLayout();
    }


    interface OrderDetailModel {
        /**
         * Each call takes the token and one order identifier string. The view supplies the
         * identifier through getOrderid().
         */
        void getOrderDetail(String token, String id, CallBack callBack);
        void cancelRequest(String token, String orderId, CallBack callBack);
        void cancelOrder(String token, String orderId, CallBack callBack);
        void confirmReceive(String token, String id, CallBack callBack);
    }

    interface OrderDetailPresenter {
        void getOrderDetail(boolean isPull);
        void cancelRequest(String money);
        void cancelOrder();
        void confirmReceive();
        void delOrder();
    }

    /**
     * The view exposes phone, code and password, yet the presenter's setPwd takes a ready map. The
     * caller therefore assembles that map, while getMessageCode has no argument and only the view
     * offers a phone.
     */
    interface SetPayPwdView extends BaseView {
        String getPhone();
        String getCode();
        String getPwd();
        String getToken();
        public void setPwdResult();
        public void setSmsCode(int second);
    }

    interface SetPayPwdModel {
        void setPwd(String token, HashMap<String, Object> map, CallBack callBack);
        void getMessageCode(String phone, CallBack callBack);
    }

    interface SetPayPwdPresenter {
        void setPwd(HashMap<String, Object> map);
        void getMessageCode();
    }

    /**
     * Sending works in two steps. Files go up through upload and are reported to
     * uploadPic(UploadBean). commit then sends a list of strings with the view's map, so pictures
     * to attach must go through upload first.
     */
    interface InputLogisticFileView extends BaseView {
        String getToken();
        HashMap<String, Object> getHashMap();
        void getExpress(ExpressBean bean);
        void uploadPic(UploadBean bean);
        void commitSuccess();
    }

    interface InputLogisticFilemodel {
        void upload(String token, ArrayList<File> files, CallBack callBack);
        /**
         * Takes the map and the picture strings as separate arguments. The picture list does not
         * have to be put into the map before calling.
         */
        void commitEpress(String token, HashMap<String, Object> map, ArrayList<String> strings, CallBack callBack);
        void getExpress(String orderId, CallBack callBack);
    }

    interface InputLogisticFilePresenter {
        void upload(ArrayList<File> files);
        void commit(ArrayList<String> pics);
        void getExpress();
    }

    /**
     * Has the same upload-then-submit shape as the logistics screen. request() on the view takes
     * no bean, and the submitted picture list is a list of strings.
     */
    interface RequestFefundView extends BaseView {
        String getToken();
        String getOrderid();
        HashMap<String, Object> getHashMap();
        void request();
        void uploadPic(UploadBean bean);
    }

    interface RequestFefundModel {
        void upload(String token, ArrayList<File> files, CallBack callBack);
        void request(String token, HashMap<String, Object> map, ArrayList<String> strings, CallBack callBack);
    }

    interface RequestRefundPresenter {
        void upload(ArrayList<File> files);
        void request(ArrayList<String> pics);
    }

    // 退款详情
    interface RefundDetailView extends BaseView {
        String getToken();

        String getId();

        void refundDetail(RefundDetailBean bean);

        void cancelRequest(DataIsEmptyBean bean);

        SmartRefreshLayout getSmartRefreshLayout();
    }

    interface RefundDetailModel {
        void getDetail(String token, String id, CallBack callBack);

        void cancelRequest(String token, String money, CallBack callBack);
    }

    interface RefundDetailPresenter {
        void getDetail(boolean isPull);

        void cancelRequest();
    }

    /**
     * Adding an account reports back through an AddAddressBean, the same bean the address form
     * receives. Editing and deleting report through callbacks with no bean.
     */
    interface AddAccountNumView extends BaseView {
        String getToken();
        HashMap<String, Object> getMap();
        void addSuccess(AddAddressBean bean);
        public void delAccount();
        void editSuccess();

    }

    interface AddAccountNumModel {
        void addAccountNum(String token, HashMap<String, Object> map, CallBack callBack);
        void editAccountNum(String token, HashMap<String, Object> map, CallBack callBack);
        void delAccount(String token, String id, CallBack callBack);
    }

    interface AddAcountNumPresenter {
        void AddAcountNum();
        void eidtAccountNum();
        void delAccount(String id);
    }

    interface AccountNumView extends BaseView {
        String getToken();
        void getListSuccess(AccountNumBean bean);
        public SmartRefreshLayout getSmartRefreshLayout();
    }

    interface AccountNumListModel {
        /**
         * Unlike TransAccountListModel.accountNumList, this call takes a keyword. The presenter's
         * getList passes the keyword straight through.
         */
        void accountNumList(String token, String keyWord, CallBack callBack);
    }

    interface AccountNumListPresenter {
        void getList(String keyWord);
    }

    /**
     * setData receives the AccountNumBean loaded by getAccountNumberList. The takeMoney map comes
     * from the presenter caller, not from a view getter.
     */
    interface TakeMoneyView extends BaseView {
        String getToken();
        void setData(AccountNumBean bean);
        void tokeMoneySucceed(TakeMoneyReturnBean bean);

    }

    interface TakeMoneyModel {
        void takeMoney(String token, HashMap<String, Object> map, CallBack callBack);
    }

    interface TakeMoneyPresenter {
        void takeMoney(HashMap<String, Object> map);

        void getAccountNumberList();
    }

    interface InviteCodeView extends BaseView {
        String getToken();
        String getInvite_code();
        void setCodeSucceed();
    }

    interface InviteCodeModel {
        /**
         * Sends the token and the code from getInvite_code(). Success is reported with no bean.
         */
        void commitInviteCode(String token, String code, CallBack callBack);
    }

    interface InviteCodePresenter {
        void commitInviteCode();
    }

    interface UpdateNickNameView extends BaseView {
        String getToken();
        String getNickName();
        void setNickName();
    }

    interface UpDateNickNameModel {
        /**
         * The nickname from the view is sent with the token, and setNickName() is the no-argument
         * success callback.
         */
        void updataNickName(String token, String nickName, CallBack callBack);
    }

    interface UpdateNickNamePresenter {
        void updateNickName();
    }

    interface BonusView extends BaseView {
        String getToken();

        void bonusDetais(BonusBean bean);

        public SmartRefreshLayout getSmartRefreshLayout();
    }

    interface BonusModel {
        /**
         * A paged list like the others: the model takes an explicit page, and the presenter takes
         * only the refresh flag.
         */
        void getBonusDetails(String token, int page, CallBack callBack);
    }


    interface BonusPresenter {
        void getBonusDetais(boolean isPull);
    }

    //绑定微信

    interface SetView extends BaseView {
        String getToken();

        void getAccess_Token(WxLoginBean bean);

        void bindWechatSucceed();

        void verSion(VersionBean bean);

        void outLogin();
    }

    interface SetModel {
        void getVersion(CallBack callBack);

        void outLogin(String token, CallBack callBack);

        /**
         * Argument order is openid then token, the reverse of most model methods here. Both are
         * Strings, so swapping them still compiles.
         */
        void bindWechat(String openid, String token, CallBack callBack);

    }

    interface SetPresenter {
        void getVersion();

        void outLogin();

        void bindWechat(String openid);

        void getAccess_Token(String code);
    }


    interface BonusQualifiedView extends BaseView {
        String getToken();

        void getQuafied(BonusQualifiedBean bean);
    }

    interface BonusQualifiedModel {
        /**
         * A single token-only lookup. The result arrives at getQuafied(BonusQualifiedBean) on the
         * view.
         */
        void getQuafied(String token, CallBack callBack);
    }

    interface BonusQualifiedPresenter {
        void getQuafied();
    }

    interface ShellCatView extends BaseView {
        /**
         * Receives the same AccountNumBean type as the account list, take-money and buy-into
         * screens.
         */
        void accountNumList(AccountNumBean bean);
        String getToken();
    }

    interface ShellCatModel {

    }

    interface ShellCatPresenter {
        void accountNumList();
    }

    interface CatConfirmModel{
        /**
         * The order map comes from the presenter caller, and the outcome arrives as a ShellCatBean
         * on addResult.
         */
        void addCatOrder(String token, HashMap<String, Object> map,CallBack callBack);
    }

    interface CatConfirmPresenter{
        void addCatOrder(HashMap<String, Object> map);
    }

    interface CatConfirmView extends BaseView{
      void addResult(ShellCatBean bean);
      String getToken();
    }

    interface ShellCatListModel{
        /**
         * Combines an explicit page with the filter map the view returns from getMap(). Paging and
         * filtering travel as separate arguments.
         */
        void getShellList(String token, int page, HashMap<String, Object> map,CallBack callBack);
    }

    interface ShellCatListPresenter{
        void getList(boolean isPull);
    }

    interface ShellCatListView extends BaseView{
        String getToken();
        HashMap<String, Object> getMap();
        void shellCatList(ShellCatListBean bean);
        SmartRefreshLayout getSmartRefreshLayout();

    }

    interface ShellCatOrderModel{
        void getOrderList(String token, int page, int status,CallBack callBack);
        void cancelRequest(String token, String id,CallBack callBack);
        void confirm(String token, String id, CallBack callBack);
        /**
         * Every action here is keyed by one id string with the token. getOrderList is keyed
         * instead by page and the status from the view.
         */
        void cancelShellOrder(String token, String id,CallBack callBack);
    }

    interface ShellCatOrderPresenter{
        void getOrderList(boolean isPull);
        void cancelRequest(String money);
        void confirm(String id);
        void cancelShellOrder(String id);
    }

    interface ShellCatOrderView extends BaseView{
       void OrderList(ShellCatOrderBean bean);
       String getToken();
       int getStatus();
       void confirm();
       void cancelRequestSucceed();
       /**
        * Only cancellation delivers a bean. Confirmation and withdrawal report through callbacks
        * with no argument.
        */
       void cancelSucceed(DataIsEmptyBean bena);
       public SmartRefreshLayout getSmartRefreshLayout();
    }

    //团队信息
    interface TeamInfoModel{
        /**
         * Its result reaches TeamInfoView.gameResult(TeamInfoBean). FishGameView also declares
         * gameResult, with FishGameBean, so a class implementing both views gets two overloads
         * chosen by parameter type.
         */
        void getInfo(String token,CallBack callBack);
    }

    interface TeamInfoPresenter{
        void getInfo();
    }

    interface TeamInfoView extends BaseView{
       String getToken();
       void gameResult(TeamInfoBean bean);
    }

    //摇一摇 玩游戏
    interface FishGameModel{
        /**
         * Takes an int id that the no-argument presenter fishGame() does not receive. The
         * presenter implementation has to supply it from its own state or from the view.
         */
        void fishGame(String token,int id,CallBack callBack);
        void fishGameData(String token,CallBack callBack);
    }

    interface FishGamePresenter{
        void fishGame();
        void fishGameData();
    }

    interface FishGameView extends BaseView{
        String getToken();
        void gameResult(FishGameBean bean);
        void fishGameData(FishGameDataBean bean);
        int  getTimes();
        /**
         * Hands out the view's ImageView, so code holding the view can act on that widget directly
         * as well as receive FishGameBean results.
         */
        ImageView getImageFish();
    }

    //会员中心
    interface VipCenterModel{
        void getVipMsg(String token, CallBack callBack);
        /**
         * Takes only the token, with no order id. Its result reaches aliSn with the same
         * OrderPayMsgBean type the order payment screen uses.
         */
        void getAliSn(String token, CallBack callBack);
    }

    interface VipCenterPresenter{
        void getVipMsg();
        void getAliSn();
    }

    interface VipCenterView extends BaseView{
        String getToken();
        void vipMsg(VipMsg vipMsg);
        void aliSn(OrderPayMsgBean bean);
    }

    //激活码
    interface ActivationCodeModel{
        /**
         * The code comes from the view's getCode() and is sent with the token. The reply arrives
         * as an ActivationResult.
         */
        void activation(String token, String code, CallBack callBack);
    }

    interface ActivationCodePresenter{
        void activation();
    }

    interface ActivationCodeView extends BaseView{
       String getToken();
       void activationResult(ActivationResult bean);
       String getCode();
    }

    //源流动画
    interface TransferDaModel{
        void transferDaInfo(String token,CallBack callBack);
        /**
         * Sends the dataMap from the view's getDataMap() and replies with a TransResult.
         * transferDaInfo loads TransferDaInfo separately.
         */
        void trans(String token, HashMap<String,Object> dataMap,CallBack callBack);
    }

    interface TransferDaPresenter{
        void transferInfo();
        void trans();
    }

    interface TransferDaView extends BaseView{
      void transferDaInfo(TransferDaInfo info);
      String getToken();
      HashMap<String,Object> getDataMap();
      void transResult(TransResult bean);
    }

    //转出账户
    interface TransAccountListModel{
        /**
         * Takes only the token, with no keyword and no page. The full list arrives as a
         * TransAccount bean.
         */
        void accountNumList(String token,CallBack callBack);
    }

    interface TransAccountListPresenter{
        void getList();
    }

    interface TransAccountListView extends BaseView{
        String getToken();
        void getListSuccess(TransAccount bean);
        SmartRefreshLayout getSmartRefreshLayout();
    }

    //转出账户更改
     interface AddTransAccountModel{
        /**
         * Has the same shape as AddAccountNumModel, including the AddAddressBean reply on add. The
         * two groups differ only in the view and presenter interface names.
         */
        void addAccountNum(String token, HashMap<String, Object> map, CallBack callBack);
        void editAccountNum(String token, HashMap<String, Object> map, CallBack callBack);
        void delAccount(String token, String id, CallBack callBack);
     }

     interface AddTransAcountPresenter{
        void AddAcountNum();
        void eidtAccountNum();
        void delAccount(String id);
     }

     interface AddTransAccountView extends BaseView{
        String getToken();
        HashMap<String, Object> getMap();
        void addSuccess(AddAddressBean bean);
        void delAccount();
        void editSuccess();
     }

     //余额明细
    interface BalanceDetailsModel {
        /**
         * page comes before token here, the reverse of BonusModel and ChainDetailModel. Callers
         * must follow this order.
         */
        void balanceDetails(int page, String token, CallBack callBack);
    }

    interface BalanceDetailsPresenter {
        void balanceDetails(boolean isPull);
    }

    interface BalanceDetailsView extends BaseView {
        void details(BalanceDetailsBean bean);
        SmartRefreshLayout getSmartRefreshLayout();
        String getToken();
    }

    //源流转入明细
    interface FishDetailModel{
        void getFishDetailsList(String token,int page,CallBack callBack);
        /**
         * Two independently paged lists. The presenter gives each its own isPull flag. Results
         * arrive as FishDetailsBean on fishDetails and as DaInfo on trandList.
         */
        void getTransList(String token,int page,CallBack callBack);
    }

    interface FishDetailPresenter{
        void getFishDetailsList(boolean isPull);
        void getTransList(boolean isPull);
    }

    interface FishDetailView extends BaseView{
       void fishDetails(FishDetailsBean bean);
       SmartRefreshLayout getSmartRefreshLayout();
       String getToken();
       void trandList(DaInfo bean);
    }

    /**
     * A smaller screen that only loads TransferDaInfo. It has the same callback signature as
     * MineView.transferDaInfo.
     */
    interface FishDetailsView extends BaseView {
        String getToken();
        void transferDaInfo(TransferDaInfo transferDaInfo);
    }

    interface FishDetailsPresenter {
        void transferInfo();
    }


    //关注微信公众号
    interface FollowWechatModel{
        void wechatInfo(String token,CallBack callBack);
        /**
         * Following needs the code from getWechatCode(). wechatInfo loads WechatInfoBean
         * separately, and a successful follow returns a FollowWechatBean.
         */
        void followWechat(String token,String code,CallBack callBack);
    }

    interface FollowWechatPresenter{
        void wechatInfo();
        void followWechat();
    }

    interface FollowWechatView extends BaseView{
        void wechatInfo(WechatInfoBean bean);
        String getToken();
        String getWechatCode();
        void followSucceed(FollowWechatBean bean);

    }

    //转入明细詳情
    interface ChainDetailModel{
       /**
        * Token first and then page, with results delivered to chainDetais(ChainDetailsBean).
        */
       void getChainDetailsList(String token,int page,CallBack callBack);
    }

    interface ChainDetailPresenter{
        void getChainDetailsList(boolean isPull);
    }

    interface ChainDetailView extends BaseView{
       void chainDetais(ChainDetailsBean bean);
       String getToken();
      SmartRefreshLayout getSmartRefreshLayout();
    }

    //订单确认
    interface TradeDetailModel{
        void orderDetail(String token,String id,CallBack callBack);
        void cancelRequest(String token,String id,CallBack callBack);
        void cancelShellOrder(String token,String id,CallBack callBack);
        void delOrder(String token,String id,CallBack callBack);
        void shellOrderDetail(String token,String id,CallBack callBack);
    }

    interface TradeDetailPresenter{
        void orderDetail(String id);
        void cancelRequest(String id);
        void confirmOrder(String id);
        void cancelShellOrder(String id);
        void delOrder(String id);
        void shellOrderDetail(String id);
    }

    interface TradeDetailView extends BaseView {
        void orderDetail(TradeDetailBean bean);
        String getToken();
        void cancelRequestSucceed();
        void cancelSucceed(DataIsEmptyBean bean);
        void confirm();
        void delSucceed();
        void shellOrderDetail(ShellOrderDetailBean bean);
        SmartRefreshLayout getSmartRefreshLayout();
    }

    interface BuyIntoOrderModel{
        void getOrderList(String token,int page,int status,CallBack callBack);
        void cancelRequest(String token,String money,CallBack callBack);
        /**
         * The amount and id follow the token in the same order that the presenter's
         * alreadyPay(money, id) passes them.
         */
        void alreadyPay(String token,String amont,String id,CallBack callBack);
    }

    interface BuyIntoOrderPresenter{
        void getOrderList(boolean isPull);
        void cancelRequest(String money);
        void alreadyPay(String money,String id);
    }

    interface BuyIntoOrderView extends BaseView {
        void OrderList(ShellCatOrderBean bean);
        String getToken();
        int getStatus();
        void cancelRequestSucceed();
        void alreadyPay();
        SmartRefreshLayout getSmartRefreshLayout();
    }

    //入账人工客服购买
    interface BuyIntoModel{
        void buyInto(String token, HashMap<String,Object> dataMap,CallBack callBack);
    }

    interface BuyIntoPresenter{
      /**
       * The purchase map comes from the presenter caller. accountNumList loads the AccountNumBean
       * delivered to the view.
       */
      void buyInto(HashMap<String,Object> dataMap);
      void accountNumList();
    }

    interface BuyIntoView extends BaseView {
      String getToken();
      void buySucceed(BuyIntoBean bean);
      void accountNumList(AccountNumBean bean);
    }

   //转账详情
    interface BuyIntoDetailsModel{
        void orderDetail(String token,String id,CallBack callBack);
        void cancelRequest(String token,String money,CallBack callBack);
        void cancelOrder(String token,String money,CallBack callBack);
        void alreadyPay(String token,String money,String id,CallBack callBack);
        void delOrder(String token,String money,CallBack callBack);
    }

    interface BuyIntoDetailsPresenter{
        void orderDetail(String id);
        void cancelRequest(String money);
        void cancelOrder(String id);
        void alreadyPay(String money,String id);
        void delOrder(String id);
    }

    interface BuyIntoDetailsView extends BaseView {
        String getToken();
        /**
         * Reuses TradeDetailBean, the bean TradeDetailView receives, so changes to that bean
         * affect both detail screens.
         */
        void orderDetail(TradeDetailBean bean);
        void cancelRequestSucceed();
        void cancelSucceed();
        SmartRefreshLayout getSmartRefreshLayout();
        void alreadyPay();
        void delSucceed();
    }

    //小号订单详情
    interface CatRequestProgressModel{
        /**
         * Keyed by the sn string from the view's getSn(). The token comes first.
         */
        void getDetail(String token,String sn,CallBack callBack);
    }

    interface CatRequestProgressPresenter{
        void getDetail();
    }

    interface CatRequestProgressView extends BaseView{
       String getToken();
       String getSn();
       SmartRefreshLayout getSmartRefreshLayout();
       void getDetails(CatRequestProgressBean bean);
    }

    //小号购买 申请
    interface CatOrderRequestModel{
        void requestOrder(String token,HashMap<String,Object> dataMap,CallBack callBack);
        void payerRequestOrder(String token,HashMap<String,Object> dataMap,CallBack callBack);
    }

    interface CatOrderRequestPresenter{
        void requestOrder();
        void payerRequestOrder();
    }

    interface CatOrderRequestrView extends BaseView{
       HashMap<String,Object> getMap();
       /**
        * Both request variants read the same map from getMap() and report through this single
        * callback with no argument. The callback alone does not tell the view which variant
        * completed.
        */
       void requestResult();
       String getToken();
    }

    //单位价格1源流币=xxx小号币
    interface UnitPriceModel{
        /**
         * A single token-only lookup whose result reaches unitPrice(UnitPriceBean).
         */
        void getUinitPrice(String token,CallBack callBack);
    }

    interface UnitPricePresenter{
        void getUnitPrice();
    }

    interface UnitPriceView extends BaseView{
        String getToken();
        void unitPrice(UnitPriceBean bean);
    }

    //人体随机动画
    interface MyBallModel{
        /**
         * A paged team lookup whose result arrives as a TeamBean. The refresh layout is exposed
         * for the pull and load behaviour.
         */
        void getInfo(String token,int page,CallBack callBack);
    }

    interface MyBallPresenter{
        void getInfo(boolean isPull);
    }

    interface MyBallView extends BaseView{
        String getToken();
        SmartRefreshLayout getSmartRefreshLayout();
        void teamMsg(TeamBean bean);
    }

    // 刷新 token
    interface RefreshTokenModel{
        /**
         * Receives both the current token and the refresh token as explicit arguments. Its view
         * has no getToken() getter.
         */
        void refreshToken(String token,String refreshToken,CallBack callBack);
    }

    interface RefreshTokenPresenter{
        void refresh(String token,String refreshToken);
    }

    interface RefreshTokenView extends BaseView{
        void onError();
        /**
         * New credentials arrive as a LoginBean, the type loginSuccess also receives, while
         * onError reports failure with no details.
         */
        void token(LoginBean bean);
    }

    //支付宝授权
    interface AddPowerModel{
        void authAliCode(String token,CallBack callBack);
        /**
         * Authorisation takes two steps. authAliCode returns an AliAuthCodeBean to the view, and
         * auth then sends the auth_code string.
         */
        void auth(String token,String auth_code,CallBack callBack);
    }

    interface AddPowerPresenter{
        void authAliCode();
        void auth(String authCode);
    }

    interface AddPowerView extends BaseView{
        String getToken();
        void getAlipayCode(AliAuthCodeBean bean);
        void getAuth(DataIsEmptyBean bean);
    }

    //搜索商品
    interface SearchShopListModel{
        /**
         * Takes a keyword and a page but no category, unlike ShopListModel.getShopList. The
         * presenter's flag is named isFresh rather than isPull.
         */
        void getShopList(String token,String keyword,int page,CallBack callBack);
    }

    interface SearchShopListPresenter{
        void getShopList(boolean isFresh);
    }

    interface SearchShopListView extends BaseView{
        String getToken();
        String getKeyWord();
        void getShopList(ShopListBean bean);
        SmartRefreshLayout getSmartRefreshLayout();
    }

}
