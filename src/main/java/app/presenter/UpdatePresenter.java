/*
 * Links an UpdateView to UpdateRequest: attach creates the request, checkUpdate starts the version
 * check, and the request answers through onUpdateSuccess or onUpdateFailed, which forward to the
 * view.
 */
package app.presenter;

import com.app.micai.zhichi.entity.CheckVersionEntity;

import app.request.UpdateRequest;
import app.view.UpdateView;

public class UpdatePresenter {

    public UpdateView view;

    public UpdateRequest request;

    public void attach(UpdateView view) {
        this.view = view;
        this.request = new UpdateRequest();
        request.setPresenter(this);
    }

    public void checkUpdate() {
        request.checkVersion();
    }

    public void onUpdateFailed() {
        view.onUpdateFailed();
    }

    public void onUpdateSuccess(CheckVersionEntity entity) {
        view.onUpdateSuccess(entity);
    }
}
