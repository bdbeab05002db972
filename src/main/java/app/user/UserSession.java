/*
 * Keeps the logged-in user's id, name, avatar and VIP flag in an encrypted MMKV store, reached
 * through a shared singleton. Each getter reads the store on every call rather than caching. Login
 * state is defined as having a non-empty stored uid.
 */
package app.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.micai.zhichi.entity.LoginEntity;
import com.app.micai.zhichi.ui.activity.LoginActivity;
import com.tencent.mmkv.MMKV;

public class UserSession {

    public static UserSession instance = new UserSession();

    public static UserSession getInstance() {
        return instance;
    }

    public static MMKV getStore() {
        return MMKV.mmkvWithID("user", 1, "Key_CZ_U_Info_8e9424");
    }

    public String getUid() {
        // Returns null when no uid is stored.
        return getStore().decodeString("uid", null);
    }

    public String getUserName() {
        return getStore().decodeString("userName", null);
    }

    public String getAvatar() {
        return getStore().decodeString("avatar", null);
    }

    public void openLogin(Context ctx) {
        Intent intent = new Intent();
        intent.setClass(ctx, LoginActivity.class);
        ctx.startActivity(intent);
    }

    public boolean isLoggedIn() {
        // A missing uid or an empty-string uid both count as logged out.
        return !TextUtils.isEmpty(getUid());
    }

    public void clear() {
        // Removes every key in the store, including isVip, which logs the user out.
        getStore().clear();
    }

    /**
     * entity.getData() must be non-null. isVip is written here but is not read anywhere in this
     * class.
     */
    public void saveLogin(LoginEntity entity) {
        MMKV store = getStore();
        // The id is stored as a string through concatenation. For example, user_id 42 is stored as
        // "42".
        store.encode("uid", "" + entity.getData().getUser_id());
        store.encode("userName", entity.getData().getUsername());
        store.encode("avatar", entity.getData().getAvatar());
        store.encode("isVip", entity.getData().getVip());
    }

}
