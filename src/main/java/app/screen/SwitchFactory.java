/*
 * A Supplier that performs one of twenty-two deferred actions, chosen by an integer case id. Each
 * action uses two values captured at construction: a target, usually the object whose context or
 * services the action needs, and an argument passed into it. Most branches build a flow, presenter
 * or formatter for a screen and set its transition. Some also store the new object back on the
 * target before returning it, so a second get replaces the stored object. Nothing is computed
 * until get runs, so the state of the captured objects is read at that moment.
 */
package app.screen;

import app.command.ImageCommand;
import app.command.LinkCommand;

import app.model.AccountModel;
import app.model.DocumentModel;
import app.model.InfoModel;
import model.ScreenModel;
import app.model.TripModel;

import app.flow.ActiveFlow;
import app.flow.CommandFlow;
import app.flow.DocumentFlow;
import app.flow.Flow;
import app.flow.FlowSession;
import app.flow.FlowType;
import app.flow.BaseFlowState;
import app.flow.LogoutFlow;
import app.flow.MenuFlow;
import app.flow.NoticeFlow;

import app.navigation.EventNavigator;
import app.navigation.FlowLauncher;
import app.bridge.InitializeAppStep;
import app.navigation.MainNavigator;
import app.navigation.NavigatorScreen;

import app.menu.MenuController;

import app.account.AccountFlow;
import app.account.AccountResultAction;
import app.account.OrderInfoFlow;
import app.presenter.TopUpContext;

import app.upload.UploadFlow;

import app.home.HomeRouter;

import java.util.function.Function;
import java.util.function.Supplier;

import app.image.Icon;

import app.ui.InputComponent;

import app.bank.BankAccount;
import app.button.IconButton;
import app.callback.ActionCallback;
import app.data.maybe.ConnectionState;
import cardauth.CardAuthViewModel;
import app.confirm.ConfirmView;
import app.core.AppContext;
import app.credit.CreditPresenter;
import app.file.FileRequest;
import formatters.ValueFormatter;
import app.format.ModelFormatter;
import app.handler.PresenterAction;
import core.Storage;
import app.host.ScreenResult;
import app.icon.IconSource;
import app.legal.LegalRouter;
import app.logout.LogoutPresenter;
import app.logout.LogoutView;
import messaging.MessageSender;
import app.notice.NoticePresenter;
import app.order.OrderDetails;
import app.order.OrderSummary;
import app.payout.PayoutFlow;
import app.pending.PendingUpload;
import app.presenter.ViewPresenter;
import app.settings.account.AccountEditPresenter;
import app.profileview.AccountView;
import app.reason.CancelReason;
import app.core.MultiHolder;
import app.request.PostRequest;
import app.result.ResultAction;
import app.session.SessionState;
import messaging.Texts;
import app.data.action.ScreenTransition;
import app.util.Converters;
import f8.NullableValue;
import app.wallet.WalletService;
import app.web.WebCommand;

public final class SwitchFactory implements Supplier {
    /**
     * Selects the branch in get. Ids 0 to 20 have their own case, and every other value uses the
     * default trip formatter branch.
     */
    public final int caseId;
    /**
     * Receiver cast per branch: a component, session, flow, navigator, router, presenter, function
     * or message sender, depending on the id.
     */
    public final Object target;
    /**
     * Input cast per branch; a non-null value of a type other than the chosen id expects makes get
     * throw ClassCastException.
     */
    public final Object argument;

    public SwitchFactory(int i, Object target, Object argument) {
        this.caseId = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0:
                // Loads wallet data for an order. The order id goes straight through, while its
                // params are converted before the call, and the service's result is returned as
                // is.
                WalletService service = ((ScreenComponent) this.target).walletService();
                OrderDetails orderData = (OrderDetails) this.argument;
                return service.load(orderData.id, Converters.convert(orderData.params));
            case 1:
                SessionState sessionState = (SessionState) this.target;
                // Returns a Boolean that is true when the session's currently selected id equals
                // the argument. equals is called on the selected value, so that value must be
                // non-null, while the argument may be null.
                return sessionState.selectedId.get().equals((String) this.argument);
            case 2:
                // The storage is the argument and the flow session is the target here.
                return new CardAuthViewModel((Storage) this.argument, (FlowSession) this.target);
            case 3:
                LogoutFlow logoutFlow = (LogoutFlow) this.target;
                // getClass only dereferences the services profile, so a null profile throws
                // NullPointerException before any presenter is built.
                logoutFlow.services.profile.getClass();
                Storage logoutHost = (Storage) this.argument;
                // The view is read from the presenter and cast to LogoutView, so the presenter
                // must create that view type or the cast throws.
                ViewPresenter logoutPresenter = new LogoutPresenter(logoutHost);
                LogoutView logoutView = (LogoutView) logoutPresenter.view;
                logoutView.backButton.setValue(logoutPresenter.icons.get("ARROW_LEFT"));
                MessageSender logoutMessages = logoutPresenter.messages;
                String logoutClose = logoutMessages.strings().closeLabel();
                logoutView.closeButton.setValue(logoutClose);
                String logoutText = logoutMessages.strings().logoutMessage();
                logoutView.messageText.setValue(logoutText);
                ActionCallback logoutCallback = new ActionCallback(24);
                logoutView.onAction.setHandler(logoutCallback);
                return logoutPresenter;
            case 4:
                NoticeFlow noticeFlow = (NoticeFlow) this.target;
                noticeFlow.services.profile.getClass();
                Storage noticeHost = (Storage) this.argument;
                // Unlike the logout branch, the notice view hides its back button instead of
                // giving it an icon, and its action handler is bound to the presenter itself.
                ViewPresenter noticePresenter = new NoticePresenter(noticeHost, 2);
                ConfirmView confirmView = (ConfirmView) noticePresenter.view;
                confirmView.backButton.setVisible(false);
                MessageSender noticeMessages = noticePresenter.messages;
                String noticeClose = noticeMessages.strings().closeLabel();
                confirmView.closeButton.setValue(noticeClose);
                String noticeText = noticeMessages.strings().noticeMessage();
                confirmView.messageText.setValue(noticeText);
                PresenterAction noticeAction = new PresenterAction(noticePresenter, 3);
                confirmView.onAction.setHandler(noticeAction);
                return noticePresenter;
            case 5:
                Flow accountFlow = (AccountFlow) this.target;
                accountFlow.services.profile.getClass();
                Storage accountHost = (Storage) this.argument;
                // Every text for the account edit screen comes from one strings object, except the
                // code hint, which comes from the sender's labels.
                AccountEditPresenter accountPresenter = new AccountEditPresenter(accountHost);
                MessageSender accountMessages = accountPresenter.sender;
                Texts accountStrings = accountMessages.strings();
                AccountView accountView = accountPresenter.view;
                IconButton backButton = accountView.backButton;
                IconSource icons = accountPresenter.icons;
                backButton.setValue(icons.get("ARROW_LEFT"));
                accountView.backButton.setDescription(accountStrings.backDescription());
                accountView.title.setValue(accountStrings.accountTitle());
                String nameHint = accountStrings.nameHint();
                InputComponent nameInput = accountView.nameInput;
                nameInput.setHint(nameHint);
                nameInput.setInputType(4);
                String surnameHint = accountStrings.surnameHint();
                InputComponent surnameInput = accountView.surnameInput;
                surnameInput.setHint(surnameHint);
                surnameInput.setInputType(4);
                String passwordHint = accountStrings.passwordHint();
                InputComponent passwordInput = accountView.passwordInput;
                passwordInput.setHint(passwordHint);
                passwordInput.setInputType(129);
                String addressHint = accountStrings.addressHint();
                InputComponent addressInput = accountView.addressInput;
                addressInput.setHint(addressHint);
                // The address input is the only field given a starting value besides its hint.
                addressInput.setValue(accountStrings.addressText());
                addressInput.setInputType(16);
                accountView.saveButton.setValue(accountStrings.saveLabel());
                accountView.closeButton.setValue(accountStrings.closeLabel());
                Icon avatarPlaceholder = icons.get("AVATAR_PLACEHOLDER");
                accountView.avatar.image.setPlaceholder(avatarPlaceholder);
                // The editable flag and the code input are both set before attach, so all setup is
                // in place when the presenter is attached to the flow.
                accountPresenter.editable = true;
                String codeHint = accountMessages.labels().codeHint();
                InputComponent codeInput = accountView.codeInput;
                codeInput.setHint(codeHint);
                codeInput.setInputType(257);
                accountPresenter.attach(accountFlow);
                return accountPresenter;
            case 6:
                MainNavigator navigator = (MainNavigator) this.target;
                navigator.getClass();
                AppContext navigatorContext = navigator.appContext;
                ScreenModel screenModel = (ScreenModel) this.argument;
                // Creates the navigator screen, stores it as the navigator's active screen and
                // returns that same object through the assignment expression.
                return navigator.activeScreen = new NavigatorScreen(navigator, navigatorContext, screenModel);
            case 7:
                InitializeAppStep flowNavigator = (InitializeAppStep) this.target;
                AppContext flowContext = flowNavigator.host.appContext;
                MultiHolder reloadAction = flowNavigator.reloadAction;
                // The new flow is saved as current before it gets its previous link and starts, so
                // anything start reads through the step finds the new flow. The method returns
                // whatever currentFlow holds after start.
                ActiveFlow activeFlow = new ActiveFlow(flowContext, reloadAction);
                flowNavigator.currentFlow = activeFlow;
                activeFlow.previous = flowNavigator.appState.lastFlow;
                activeFlow.start((ConnectionState) this.argument);
                return flowNavigator.currentFlow;
            case 8:
                EventNavigator eventNavigator = (EventNavigator) this.target;
                FlowLauncher launcher = eventNavigator.launcher;
                AppContext eventContext = eventNavigator.parent.appContext;
                // Same sequence as the initialize branch, but the flow is built with the
                // navigator's launcher and links back to the navigator's previous flow rather than
                // the app state's last flow.
                ActiveFlow activeFlow2 = new ActiveFlow(eventContext, launcher);
                eventNavigator.currentFlow = activeFlow2;
                activeFlow2.previous = eventNavigator.previousFlow;
                activeFlow2.start((ConnectionState) this.argument);
                return eventNavigator.currentFlow;
            case 9:
                MenuController menuController = (MenuController) this.target;
                AppContext menuContext = ((MenuFlow) menuController.flow).appContext;
                FileRequest fileRequest = (FileRequest) this.argument;
                Flow uploadFlow = new UploadFlow(menuContext, fileRequest);
                // Upload flows slide in from the bottom. The pending upload, pairing the request
                // with its flow, is recorded on the controller before the flow is returned.
                uploadFlow.transition = ScreenTransition.TO_BOTTOM;
                menuController.pendingUpload = new PendingUpload(fileRequest, uploadFlow);
                return uploadFlow;
            case 10:
                CreditPresenter creditPresenter = (CreditPresenter) this.target;
                // Formats the Integer argument as an amount of the configured currency, then wraps
                // it in the amount label text.
                return creditPresenter.strings().amountLabel(creditPresenter.config.currency().amountOf((Integer) this.argument));
            case 11:
                // Ids 11 to 13 take their context from a legal router and ids 14 to 19 from a home
                // router; each builds a new flow and gives it a screen transition.
                AppContext documentContext = ((LegalRouter) this.target).appContext;
                DocumentModel documentModel = (DocumentModel) this.argument;
                Flow documentFlow = new DocumentFlow(documentContext, documentModel);
                documentFlow.transition = ScreenTransition.LEFT_TO_RIGHT;
                return documentFlow;
            case 12:
                AppContext imageContext = ((LegalRouter) this.target).appContext;
                // Command flows, as in ids 12, 17 and 19, get a result handler and one command
                // argument before the transition is set; the second constructor argument differs
                // per branch.
                Flow imageFlow = new CommandFlow(imageContext, 0);
                imageFlow.onResult = new ResultAction(15);
                imageFlow.putArgument(ImageCommand.SHOW_IMAGE, (NullableValue) this.argument);
                imageFlow.transition = ScreenTransition.TO_BOTTOM;
                return imageFlow;
            case 13:
                AppContext infoContext = ((LegalRouter) this.target).appContext;
                InfoModel infoModel = (InfoModel) this.argument;
                Flow infoFlow = new BaseFlowState(infoContext, FlowType.LEGAL, infoModel);
                infoFlow.transition = ScreenTransition.LEFT_TO_RIGHT;
                return infoFlow;
            case 14:
                AppContext topUpHomeContext = ((HomeRouter) this.target).appContext;
                OrderSummary orderSummary = (OrderSummary) this.argument;
                TopUpContext topUpContext = new TopUpContext(topUpHomeContext, orderSummary);
                topUpContext.transition = ScreenTransition.TO_BOTTOM;
                return topUpContext;
            case 15:
                AppContext payoutContext = ((HomeRouter) this.target).appContext;
                BankAccount bankAccount = (BankAccount) this.argument;
                PayoutFlow payoutFlow = new PayoutFlow(payoutContext, bankAccount);
                payoutFlow.transition = ScreenTransition.LEFT_TO_RIGHT;
                return payoutFlow;
            case 16:
                ScreenTransition accountTransition = ScreenTransition.LEFT_TO_RIGHT;
                AppContext accountContext = ((HomeRouter) this.target).appContext;
                AccountModel accountModel = (AccountModel) this.argument;
                // The account flow is the one flow here whose transition goes through its
                // constructor rather than a field assignment.
                return new AccountFlow(accountContext, accountModel, true, true, false, accountTransition, false);
            case 17:
                AppContext linkContext = ((HomeRouter) this.target).appContext;
                Flow linkFlow = new CommandFlow(linkContext, 1);
                linkFlow.onResult = new ResultAction(17);
                linkFlow.putArgument(LinkCommand.OPEN_URL, (String) this.argument);
                linkFlow.transition = ScreenTransition.LEFT_TO_RIGHT;
                return linkFlow;
            case 18:
                AppContext orderContext = ((HomeRouter) this.target).appContext;
                OrderDetails orderDetails = (OrderDetails) this.argument;
                OrderInfoFlow orderInfoFlow = new OrderInfoFlow(orderContext, orderDetails);
                orderInfoFlow.transition = ScreenTransition.TO_BOTTOM;
                return orderInfoFlow;
            case 19:
                AppContext postContext = ((HomeRouter) this.target).appContext;
                Flow postFlow = new CommandFlow(postContext, 2);
                // Dereferences the flow config's web settings, so a missing value throws before
                // the post flow is configured.
                postFlow.config().webSettings.getClass();
                postFlow.onResult = new AccountResultAction(23);
                postFlow.putArgument(WebCommand.POST_URL, (PostRequest) this.argument);
                postFlow.transition = ScreenTransition.TO_BOTTOM;
                return postFlow;
            case 20:
                Function function = (Function) this.target;
                // Applies the captured function to the cancel reason and casts its result to a
                // screen result; a non-null result of another type throws ClassCastException.
                return (ScreenResult) function.apply((CancelReason) this.argument);
            default:
                // Default branch, reached by any id outside 0 to 20: builds a trip model formatter
                // from the sender's strings and value formatter.
                MessageSender messageSender = (MessageSender) this.target;
                Texts strings = messageSender.strings();
                ValueFormatter formatter = messageSender.valueFormatter();
                TripModel tripModel = (TripModel) this.argument;
                return new ModelFormatter(tripModel, strings, formatter);
        }
    }
}
