/*
 * Turns each connection state published to it into changes on the startup and sign-in steps, and
 * the kind picks the behaviour. Kind 0 treats the target as an InitializeAppStep and decides
 * whether startup completes, a state page is shown or a get-in-touch flow opens. Any other kind
 * treats the target as a StepHost. It marks the host's step sequence as updating and resets the
 * tab steps for states outside the signed-in and startup set. It then completes or resets the
 * welcome, permission, profile and status steps by state ordinal, and ends the update.
 */
package app.bridge;

import app.data.maybe.ConnectionState;
import app.factory.FlowFactory;
import app.flow.ActiveFlow;
import app.flow.Flow;
import app.host.StepHost;
import app.model.MigrationState;
import app.model.ProfileState;
import app.steps.FlowStep;
import app.steps.StepSequence;
import app.data.action.ScreenTransition;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;

public final class AuthEventHandler implements ConnectionListener {
    /**
     * Branch selector: 0 needs an InitializeAppStep target and every other value a StepHost; a
     * target of the wrong type fails with ClassCastException inside onAuthState.
     */
    public final int kind;
    public final Object target;

    public AuthEventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A null state throws at state.ordinal() in both branches; InitializeAppStep.start only
     * replays a non-null current state.
     */
    public final void onAuthState(ConnectionState state) {
        switch (kind) {
            case 0:
                {
                    ConnectionState versionActual = ConnectionState.AppVersionActual;
                    InitializeAppStep step = (InitializeAppStep) this.target;
                    // An up-to-date version ends the startup step at once, before any ordinal is
                    // looked at.
                    if (state == versionActual) {
                        step.complete();
                    } else {
                        // Other states go by ordinal: 3, 4, 5 and 9 go straight to showState, 1
                        // does so only while initializing, 6 does so unless the do-not-show
                        // setting is true, 7 opens the get-in-touch flow, and every other ordinal
                        // is ignored.
                        int ordinal = state.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 9 && ordinal != 3 && ordinal != 4 && ordinal != 5) {
                                if (ordinal != 6) {
                                    if (ordinal != 7) {
                                        return;
                                    }
                                    // Ordinal 7: any open status flow is cancelled before the
                                    // get-in-touch flow is opened.
                                    Flow flow = step.currentFlow;
                                    if (flow != null) {
                                        flow.cancel();
                                    }
                                    if (step.isActive()) {
                                        // onErrorComplete(alwaysTrue) turns any flow error into a
                                        // normal completion, so subscribe sees no error and the
                                        // finally action still runs; ShowPageConsumer kind 1 opens
                                        // the get-in-touch page.
                                        Completable completable = step.openFlow(new FlowFactory(step, 17), new ShowPageConsumer(step, 1))
                                                .onErrorComplete(Functions.alwaysTrue());
                                        // ClearStepAction kind 2 nulls subFlowHolder once the
                                        // chain ends by completion, swallowed error or disposal.
                                        ClearStepAction clearAction = new ClearStepAction(step, 2);
                                        new CompletableDoFinally(completable, clearAction).subscribe();
                                    }
                                    // Migration is cleared for ordinal 7 even when the step is
                                    // inactive and no flow was opened.
                                    step.host.migrating = false;
                                    return;
                                }
                                // parseBoolean yields false for a missing setting or any value
                                // other than "true" (case ignored), so without the setting ordinal
                                // 6 still reaches showState.
                                if (Boolean.parseBoolean(step.settings.get("app_update_available_do_not_show_more"))) {
                                    step.complete();
                                    return;
                                }
                            }
                        } else if (!step.initializing) {
                            // Ordinal 1 is dropped unless initializing is set, which starts out
                            // false and is set by InitializeAppStep.stop().
                            return;
                        }
                        step.showState(state);
                    }
                    return;
                }
            default:
                {
                    StepHost host = (StepHost) this.target;
                    // Marks the sequence as mid-update before any step changes; every path of this
                    // branch reaches the endUpdate call at its end.
                    host.stepSequence.updating = true;
                    // States outside this seven-state set reset all six tab steps; SignedIn, for
                    // example, leaves them as they are.
                    if (state != ConnectionState.SignedIn && state != ConnectionState.SigningIn
                            && state != ConnectionState.NoConnection && state != ConnectionState.Connected
                            && state != ConnectionState.InitializingApp
                            && state != ConnectionState.NewVersionAvailable
                            && state != ConnectionState.AppVersionActual) {
                        host.homeStep.reset();
                        host.ordersStep.reset();
                        host.accountStep.reset();
                        host.paymentStep.reset();
                        host.historyStep.reset();
                        host.notificationsStep.reset();
                    }

                    int ordinal = state.ordinal();
                    ScreenTransition defaultTransition = ScreenTransition.DEFAULT_SYSTEM;
                    ScreenTransition rightToLeft = ScreenTransition.RIGHT_TO_LEFT;
                    StepSequence sequence = host.stepSequence;
                    FlowStep finalStep = host.finalStep;
                    FlowStep tutorialStep = host.tutorialStep;
                    FlowStep permissionsStep = host.permissionsStep;
                    FlowStep welcomeStep = host.welcomeStep;
                    FlowStep profileExtrasStep = host.profileExtrasStep;
                    ProfileSetupStep profileDetailsStep = host.profileDetailsStep;
                    FlowStep profileStep = host.profileStep;
                    AuthStatusStep authStatusStep = host.authStatusStep;
                    // Never reassigned, so endUpdate receives false unless the host has no screen
                    // or a status flow is open.
                    boolean flag = false;
                    // Each auth state resets or completes the sign-in steps; the labelled blocks share the tails.
                    finish: {
                        completeProfile: {
                            checkWelcome: {
                                clearMigration: {
                                    // Exit routes: a plain break runs the reset block after the
                                    // switch. break clearMigration clears migration, then runs the
                                    // welcome check and the profile-completion tail. break
                                    // checkWelcome skips the migration clear, break
                                    // completeProfile jumps straight to the tail, and break finish
                                    // skips all of them.
                                    switch (ordinal) {
                                        case 0:
                                        case 1:
                                            {
                                                // Ordinals 0 and 1 only refresh the status step with
                                                // the session token and state, forwarding both to
                                                // its flow if one is open.
                                                String token = host.graph.sessionManager.token;
                                                authStatusStep.state = state;
                                                authStatusStep.token = token;
                                                ActiveFlow flow = authStatusStep.flow;
                                                if (flow != null) {
                                                    flow.token = token;
                                                    flow.onStateChanged(state);
                                                }
                                                break finish;
                                            }
                                        case 2:
                                        case 3:
                                        case 10:
                                        case 14:
                                        case 17:
                                        case 18:
                                            // These reset the tutorial, final and status steps,
                                            // then take the clearMigration route, so the profile
                                            // steps end up completed and the sequence restarts.
                                            tutorialStep.reset();
                                            finalStep.reset();
                                            authStatusStep.reset();
                                            break clearMigration;
                                        case 15:
                                            // Ordinal 15 sets a left-to-right transition and falls
                                            // through into the welcome and permission resets.
                                            host.transition = ScreenTransition.LEFT_TO_RIGHT;
                                        case 4:
                                        case 5:
                                        case 7:
                                        case 9:
                                            // The plain break lands in the block after the switch,
                                            // which also resets the profile, status, tutorial and
                                            // final steps.
                                            welcomeStep.reset();
                                            permissionsStep.reset();
                                            break;
                                        case 6:
                                            // Ordinal 6 leaves every sign-in step untouched.
                                            break finish;
                                        case 8:
                                            welcomeStep.complete();
                                            break finish;
                                        case 11:
                                        case 13:
                                            break clearMigration;
                                        case 12:
                                            {
                                                // Migrating picks the system transition and
                                                // otherwise right-to-left; with migrating false the
                                                // host gets RIGHT_TO_LEFT.
                                                host.transition = !host.migrating ? rightToLeft : defaultTransition;
                                                ProfileState profileState = host.graph.sessionManager.profileState;
                                                // With no profile entries and nothing pending, all
                                                // three profile steps complete; otherwise profile
                                                // and details complete only if details were already
                                                // done, else both reset, and extras is reset either
                                                // way.
                                                if (profileState.count() == 0 && !profileState.hasPending) {
                                                    profileStep.complete();
                                                    profileDetailsStep.complete();
                                                    profileExtrasStep.complete();
                                                } else {
                                                    if (profileDetailsStep.alreadyDone) {
                                                        profileStep.complete();
                                                        profileDetailsStep.complete();
                                                    } else {
                                                        profileStep.reset();
                                                        profileDetailsStep.reset();
                                                    }
                                                    profileExtrasStep.reset();
                                                }
                                                welcomeStep.complete();
                                                permissionsStep.complete();
                                                String token = host.graph.sessionManager.token;
                                                authStatusStep.state = state;
                                                authStatusStep.token = token;
                                                ActiveFlow flow = authStatusStep.flow;
                                                if (flow != null) {
                                                    flow.token = token;
                                                    flow.onStateChanged(state);
                                                }
                                                // The status step receives the state first and is
                                                // then reset, after which the sequence restarts and
                                                // migration ends.
                                                authStatusStep.reset();
                                                sequence.restart();
                                                host.migrating = false;
                                                break finish;
                                            }
                                        case 16:
                                            welcomeStep.reset();
                                            // Migration stays on until ordinal 2, 3, 10 to 14, 17
                                            // or 18 arrives here, or InitializeAppStep clears it.
                                            host.migrating = true;
                                            if (host.graph.sessionManager.migrationState != MigrationState.MIGRATED) {
                                                profileStep.getClass();
                                            }
                                            break;
                                        case 19:
                                            // Ordinal 19 skips the migration clear and the welcome
                                            // check and goes straight to the profile-completion
                                            // tail.
                                            break completeProfile;
                                        case 20:
                                            // Ordinal 20 skips only the migration clear.
                                            break checkWelcome;
                                        case 21:
                                            // Ordinal 21 completes the permission step, all
                                            // profile steps and the status step; the status page
                                            // is shown only when not migrating and the intro step
                                            // has not finished.
                                            host.transition = !host.migrating ? rightToLeft : defaultTransition;
                                            permissionsStep.complete();
                                            profileStep.complete();
                                            profileDetailsStep.complete();
                                            profileExtrasStep.complete();
                                            authStatusStep.complete();
                                            if (!host.migrating && !host.introStep.finished) {
                                                authStatusStep.showState(state);
                                            }
                                            break finish;
                                        default:
                                            // Unknown ordinals only log and end the update, with
                                            // no sign-in step changed.
                                            host.log.warn("Unhandled auth event!");
                                            break finish;
                                    }
                                    // Reached by a plain break, from ordinals 4, 5, 7, 9, 15 and
                                    // 16.
                                    profileStep.reset();
                                    profileDetailsStep.reset();
                                    profileExtrasStep.reset();
                                    authStatusStep.reset();
                                    tutorialStep.reset();
                                    finalStep.reset();
                                    break finish;
                                }
                                // Reached only through break clearMigration, from ordinals 2, 3,
                                // 10, 11, 13, 14, 17 and 18.
                                host.migrating = false;
                            }
                            // A finished welcome step lets the permission step complete as well.
                            if (welcomeStep.finished) {
                                host.transition = rightToLeft;
                                permissionsStep.complete();
                            }
                        }
                        // Shared tail of the clearMigration, checkWelcome and completeProfile
                        // routes: right-to-left transition, all profile steps completed, status
                        // step refreshed with token and state, sequence restarted.
                        host.transition = rightToLeft;
                        profileStep.complete();
                        profileDetailsStep.complete();
                        profileExtrasStep.complete();
                        String token = host.graph.sessionManager.token;
                        authStatusStep.state = state;
                        authStatusStep.token = token;
                        ActiveFlow flow = authStatusStep.flow;
                        if (flow != null) {
                            flow.token = token;
                            flow.onStateChanged(state);
                        }
                        sequence.restart();
                    }

                    // The update ends with true when no screen is found for the host or the status
                    // step has a flow open, otherwise with false.
                    sequence.endUpdate(host.screens.find(host) == null || authStatusStep.flow != null ? true : flag);
                    return;
                }
        }
    }
}
