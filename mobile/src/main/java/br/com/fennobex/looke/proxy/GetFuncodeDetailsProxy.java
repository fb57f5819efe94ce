/*
 * Looks up details for a funcode and user id through a GetFuncodeDetailManager that is either
 * injected or created here. Each call builds a new request and takes its callbacks as an argument.
 * cancelRequest acts on the same manager.
 */
package br.com.fennobex.looke.proxy;

import br.com.fennobex.framework.video.subscription.funcodedetail.GetFuncodeDetailManager;
import br.com.fennobex.framework.video.subscription.funcodedetail.GetFuncodeDetailRequest;

public class GetFuncodeDetailsProxy {

    private GetFuncodeDetailManager mManager;

    public GetFuncodeDetailsProxy() {
        mManager = new GetFuncodeDetailManager();
    }

    public GetFuncodeDetailsProxy(GetFuncodeDetailManager manager) {
        this.mManager = manager;
    }

    public void getFuncodeDetail(String funcode, int userId, GetFuncodeDetailManager.Callbacks callbacks) {
        GetFuncodeDetailRequest request = new GetFuncodeDetailRequest();
        request.setFuncode(funcode);
        request.setUserId(userId);

        mManager.fetchRequest(request, callbacks);
    }

    public void cancelRequest(){
        mManager.cancelRequest();
    }

}
