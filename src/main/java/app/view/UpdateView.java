/*
 * Callbacks an update-checking screen implements to receive UpdatePresenter's result.
 */
package app.view;

import com.app.micai.zhichi.entity.CheckVersionEntity;

public interface UpdateView {

    void onUpdateFailed();

    void onUpdateSuccess(CheckVersionEntity entity);

}
