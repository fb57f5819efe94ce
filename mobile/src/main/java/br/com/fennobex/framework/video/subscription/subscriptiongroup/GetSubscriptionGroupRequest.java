package br.com.fennobex.framework.video.subscription.subscriptiongroup;

import br.com.fennobex.base.base.BaseRequest;

/**
 * Classe responsável por representar os dados da requisição (request) de acesso ao web service.
 */
public class GetSubscriptionGroupRequest extends BaseRequest {
}
