/*
 * Drives SwitchFactory, which takes a case id, a target and an argument, and on get returns what
 * that case builds from them. Cases tested here include account and message presenters, start
 * flows, a pending wallet Single, an id comparison, a credit label and router flows. All tests
 * share one TestStorage host, one RemoteConfig and one AppContext. Some tests set config fields
 * before the call that depends on them.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.InputType;

import app.account.AccountFlow;
import app.confirm.ConfirmView;
import app.config.RemoteConfig;
import app.core.AppContext;
import app.credit.CreditPresenter;
import app.data.action.ScreenTransition;
import app.data.maybe.ConnectionState;
import app.flow.ActiveFlow;
import app.flow.Flow;
import app.flow.LogoutFlow;
import app.flow.NoticeFlow;
import app.home.HomeRouter;
import app.host.ScreenResult;
import app.legal.LegalRouter;
import app.bridge.InitializeAppStep;
import app.core.MultiHolder;
import app.data.maybe.SessionManager;
import app.host.StepHost;
import app.model.AccountModel;
import app.navigation.EventNavigator;
import app.navigation.FlowLauncher;
import app.navigation.MainNavigator;
import app.order.OrderDetails;
import app.presenter.ViewPresenter;
import app.profileview.AccountView;
import app.request.PostRequest;
import app.session.SessionState;
import app.settings.account.AccountEditPresenter;
import app.wallet.WalletService;

import core.TestStorage;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import messaging.MessageSender;
import messaging.Texts;

import model.Currency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwitchFactoryTest {

    /**
     * Collects whatever the built screens dispatch, so tests can read their answers from
     * host.dispatched in order.
     */
    private final TestStorage host = new TestStorage();
    private final RemoteConfig config = new RemoteConfig();
    /**
     * Every flow and router here gets this one context, and tests reach its settings through the
     * shared config field.
     */
    private final AppContext context = new AppContext("driver", config);
    private final Texts texts = new MessageSender(RuntimeEnvironment.getApplication()).strings();

    {
        // The app's account screens, before the server sent the driver's profile.
        context.accountScreens = new base.PresenterComponent(null, null);
    }

    /**
     * Each call builds a new SwitchFactory, so state carries over between calls only through the
     * target and argument objects.
     */
    private Object get(int caseId, Object target, Object argument) {
        return new SwitchFactory(caseId, target, argument).get();
    }

    @Test
    public void theAccountFormIsSetUpBeforeThePresenterStarts() {
        AccountFlow flow = new AccountFlow(context, new AccountModel(), true, true, false, ScreenTransition.LEFT_TO_RIGHT, false);
        // Case 5 builds the account edit presenter from an AccountFlow and the host, and sets up
        // the view's inputs before returning it.
        AccountEditPresenter presenter = (AccountEditPresenter) get(5, flow, host);
        AccountView view = presenter.view;

        assertEquals(texts.nameHint(), view.nameInput.hint.value);
        assertEquals(texts.surnameHint(), view.surnameInput.hint.value);
        // The password input's type is the text class combined bitwise with the password variation
        // flag.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, view.passwordInput.inputType.value);
        assertEquals(texts.addressText(), view.addressInput.value.value);
        assertNotNull(view.avatar.image.placeholder.value);
        // attach applied editable to every input and started the presenter.
        assertEquals(true, view.codeInput.enabled.value);
        assertSame(flow, presenter.flow);
        assertNotNull(presenter.connection);
    }

    @Test
    public void aMessageScreenHandsItsAnswerToItsHost() {
        // Case 3 makes a confirm screen for logout; pressing back dispatches a ScreenResult whose
        // value is null.
        ConfirmView logout = (ConfirmView) ((ViewPresenter) get(3, new LogoutFlow(context), host)).view;
        assertEquals(texts.logoutMessage(), logout.messageText.value.value);
        logout.backButton.clicks.onNext(Unit.INSTANCE);
        assertNull(((ScreenResult) host.dispatched.get(0)).value);

        ConfirmView notice = (ConfirmView) ((ViewPresenter) get(4, new NoticeFlow(context), host)).view;
        // Case 4 builds the notice screen with its back button hidden, which leaves the close
        // button as its way to answer.
        assertEquals(false, notice.backButton.visible.value);
        notice.closeButton.clicks.onNext(Unit.INSTANCE);
        // The notice presenter is made as kind 2, and its answer names it.
        assertEquals(2, ((ScreenResult) host.dispatched.get(1)).value);
    }

    @Test
    public void aStartFlowTakesThePlaceOfTheOneShownBefore() {
        MainNavigator main = new MainNavigator(context);
        // The trampoline scheduler runs session work on the calling thread, so the flow swap is
        // done by the time get returns.
        StepHost start = new StepHost(null);
        start.graph = new app.graph.AppGraph();
        start.graph.sessionManager = new SessionManager(Schedulers.trampoline(), null, "1");
        start.appContext = context;
        ActiveFlow last = new ActiveFlow(context, (MultiHolder) null);
        start.graph.sessionManager.lastFlow = last;
        InitializeAppStep navigator = new InitializeAppStep(start);

        // Case 7 replaces the session's last flow. The new ActiveFlow keeps the old one as
        // previous and carries the connection state, and only the old flow completes its closed
        // signal.
        ActiveFlow flow = (ActiveFlow) get(7, navigator, ConnectionState.NoConnection);
        assertSame(navigator.currentFlow, flow);
        assertSame(last, flow.previous);
        assertEquals(ConnectionState.NoConnection, flow.state);
        last.closed.test().assertComplete();
        flow.closed.test().assertNotComplete();

        EventNavigator events = new EventNavigator(main, new FlowLauncher());
        // Case 8 does the same through an EventNavigator. Setting previousFlow between the two
        // calls makes the second launch close the first, and the new flow shares the navigator's
        // launcher.
        ActiveFlow first = (ActiveFlow) get(8, events, ConnectionState.SigningIn);
        events.previousFlow = first;
        ActiveFlow second = (ActiveFlow) get(8, events, ConnectionState.SignedIn);
        assertSame(events.launcher, second.launcher);
        first.closed.test().assertComplete();
    }

    @Test
    public void theWalletLoadIsAnsweredWithTheNextBalance() {
        PublishSubject<Object> balances = PublishSubject.create();
        WalletService wallet = new WalletService(balances);
        // A LinkedHashMap keeps the key order and, unlike Map.of, accepts the null cursor value.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("page", 2);
        params.put("cursor", null);

        // Case 0 returns a Single that waits for the wallet's next balance, so no value arrives
        // until the subject emits 1250.
        TestObserver<Object> answer = ((Single<Object>) get(0, new ScreenComponent(null, wallet), new OrderDetails("order-7", params))).test();
        answer.assertNoValues();
        balances.onNext(1250L);
        answer.assertValue(1250L);
    }

    @Test
    public void theSelectedIdIsComparedWithTheArgument() {
        SessionState session = new SessionState();
        session.selectedId.set("a");
        // Case 1 compares the session's selected id with the argument, and a null argument
        // compares false against the set id "a".
        assertEquals(true, get(1, session, "a"));
        assertEquals(false, get(1, session, null));
    }

    @Test
    public void theCreditIsLabelledInTheConfiguredCurrency() {
        // The currency is set before the presenter is built. Case 10 shows 1250 as "Credit: 12.50
        // USD", so the amount is divided by 100 and shown with two decimals.
        config.currency = new Currency("USD");
        CreditPresenter credit = new CreditPresenter(new MessageSender(RuntimeEnvironment.getApplication()), config);
        assertEquals("Credit: 12.50 USD", get(10, credit, 1250));
    }

    @Test
    public void routersOpenTheirFlowsWithTheirTransitionsAndArguments() {
        LegalRouter legal = new LegalRouter(context);
        HomeRouter home = new app.factory.FeatureComponent(null, context, null);

        // Case 12 opens an image flow from the bottom, and its result handler returns Unit
        // whatever it receives; case 13 opens a flow from the left.
        Flow image = (Flow) get(12, legal, null);
        assertEquals(ScreenTransition.TO_BOTTOM, image.transition);
        assertEquals(Unit.INSTANCE, image.onResult.apply(new ScreenResult("seen")));
        assertEquals(ScreenTransition.LEFT_TO_RIGHT, ((Flow) get(13, legal, null)).transition);

        // Case 16 opens the account flow editable, with logout allowed, delete and closing off,
        // and sliding in from the left.
        AccountFlow account = (AccountFlow) get(16, home, new AccountModel());
        assertTrue(account.editable && account.canLogout);
        assertFalse(account.canDelete || account.closing);
        assertEquals(ScreenTransition.LEFT_TO_RIGHT, account.transition);

        // Case 19 reads webSettings from the config, so it is set to an empty map first; the post
        // flow's result handler returns the URL it is given.
        config.webSettings = new HashMap<>();
        Flow post = (Flow) get(19, home, new PostRequest());
        assertEquals("https://pay.example/done", post.onResult.apply(new ScreenResult("https://pay.example/done")));
    }
}
