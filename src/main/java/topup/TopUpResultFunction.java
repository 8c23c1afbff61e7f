package topup;

import app.factory.ActivityNavigator;
import app.factory.FeatureComponent;
import app.wrap.WrapperContext;

import dana.DanaPaymentResult;

import fawry.FawryPaymentResult;

import funding.PaymentResult;

import holders.LabelHolder;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import mobilemoney.MobileMoneyPaymentResult;

import model.Address;

import payments.PaymentMethodKind;
import payments.PaymentStatus;

import pix.PixPaymentResult;

import redirect.RedirectPaymentResult;

import result.TopUpResult;

import status.TopUpStatusFlow;

import wallet.topup.WalletTopUpPresenter;

/**
 * Kind 0: the answer that the wallet top-up's pay step got for the presenter's method, as the
 * payment's result that the presenter goes on with: the pay gate took the payment (done, at the
 * gate's reference, or pending on the card's 3-D Secure page); the top-up server waits for the
 * top-up's payment (pending, with what the method's provider made for the driver to pay it by: an
 * e-wallet's page, a mobile-money payment's reference to approve, the reference that a Pix or
 * Fawry charge pays); else the top-up's status (done, failed, or a fee to confirm) is shown, and
 * the top-up ends as the driver leaves it.
 */
public final class TopUpResultFunction implements Function<Object, MaybeSource<Object>> {
    public final WalletTopUpPresenter presenter;
    public final PaymentMethodKind method;
    public final int kind;

    public TopUpResultFunction(WalletTopUpPresenter presenter, PaymentMethodKind method, int kind) {
        this.presenter = presenter;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Object answer) {
        PaymentResult result;
        if (answer instanceof gateway.PaymentResult) {
            gateway.PaymentResult paid = (gateway.PaymentResult) answer;
            if (paid.page == null) {
                result = new PaymentResult();
                result.status = PaymentStatus.SUCCEEDED;
            } else {
                // A card payment that waits on its 3-D Secure page.
                RedirectPaymentResult redirect = new RedirectPaymentResult();
                redirect.url = paid.page;
                result = redirect;
                result.status = PaymentStatus.PENDING;
            }
            result.address = new Address(paid.reference);
            return Maybe.just(result);
        }
        TopUpResult outcome = (TopUpResult) answer;
        if (!outcome.isPending) {
            return status(outcome);
        }
        result = methodResult(outcome);
        result.status = PaymentStatus.PENDING;
        result.address = new Address(outcome.reference);
        return Maybe.just(result);
    }

    /**
     * The top-up's status screen (ActivityNavigator 27) for the server's answer: done or failed (the
     * payment's result, of the method's type, once the driver leaves it), or the fee to confirm,
     * after which the server's next answer is handled as this one.
     */
    private Maybe<Object> status(TopUpResult outcome) {
        FeatureComponent flow = presenter.topUpFlow;
        return flow.runner.run(presenter, () -> new TopUpStatusFlow(flow.context, presenter.topUpRepository.topUps, outcome, presenter.amount),
                new ActivityNavigator(flow, 27)).flatMap(shown -> {
                    TopUpStatusFlow status = (TopUpStatusFlow) shown;
                    if (status.next != null) {
                        return apply(status.next);
                    }
                    PaymentResult result = methodResult(outcome);
                    result.status = status.status == null ? PaymentStatus.SUCCEEDED : PaymentStatus.REJECTED;
                    return Maybe.just(result);
                });
    }

    /** The method's result for the server's answer, with what its provider made for a payment that waits to be paid. */
    private PaymentResult methodResult(TopUpResult outcome) {
        switch (method) {
            case BY_GOPAY:
                LabelHolder goPay = new LabelHolder(null);
                goPay.text = outcome.page;
                return goPay;
            case BY_DANA_E_WALLET:
                DanaPaymentResult dana = new DanaPaymentResult();
                dana.url = outcome.page;
                return dana;
            case BY_ZAIN_CASH:
                WrapperContext zainCash = new WrapperContext(null);
                zainCash.label = outcome.page;
                return zainCash;
            case BY_PIX:
                // The amount is paid by a charge at the pay gate into the top-up's payment at the server.
                presenter.amount.account = outcome.reference;
                PixPaymentResult pix = new PixPaymentResult(outcome);
                pix.reference = outcome.reference;
                return pix;
            case BY_FAWRY:
                presenter.amount.account = outcome.reference;
                FawryPaymentResult fawry = new FawryPaymentResult(outcome);
                fawry.reference = outcome.reference;
                return fawry;
            default:
                MobileMoneyPaymentResult mobileMoney = new MobileMoneyPaymentResult();
                mobileMoney.reference = outcome.reference;
                return mobileMoney;
        }
    }
}
