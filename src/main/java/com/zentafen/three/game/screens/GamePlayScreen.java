/*
 * Runs the shared in-game screen for a match-three board. onShow builds the scene graph, registers
 * this screen as the static instance and as the swap listener, and hide clears both, drops input
 * and disposes the stage. Each update scales delta by timeScale and turns the per-frame counters
 * in ScoringManager into praise images, combo labels and spawns. It then zeroes those counters and
 * ticks the hint timer before calling the subclass timer and tutorial hooks. Animations that block
 * play hold an id from busyIds, and the hint timer resumes only when no id is in use. The phase
 * field gates transitions: warnings, the no-moves sequence and the out-of-time sequence only start
 * at 0.
 */
package com.zentafen.three.game.screens;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import c.g.scene.EffectGroup;
import app.game.GameContext;
import app.assets.SoundManager;
import app.game.action.RefreshHudRunnable;
import app.game.action.ResetAndShowListener;
import app.game.action.ResetRoundListener;
import app.game.action.ShowWinListener;
import app.level.loader.LevelLoader;
import app.effects.IdPool;
import app.effects.PooledTimedAction;
import app.ingame.hud.GameBoard;
import game.board.action.RemoveActorAction;
import game.gem.actor.Gem;
import game.gem.actor.GemUtil;
import app.match.input.SwipeInputListener;
import app.match.input.TouchInputListener;
import app.ui.digits.NumberLabel;
import c.f.a.a.l0.i.effects.EffectLayer;
import app.game.feedback.PraiseImage;
import app.match.board.LimitType;
import app.match.board.ModeType;
import app.match.board.SwapAnimator;
import game.board.effects.EffectState;
import game.scoring.ScoringManager;
import game.state.GameStateHolder;
import game.board.HintTimer;
import game.board.BoardStage;
import game.hud.OverlayGroup;
import game.hud.anim.BoardOverlay;
import game.hud.anim.HideOutOfTimeRunnable;
import game.hud.anim.HideNoMatchesRunnable;
import game.hud.anim.OutOfTimeLabel;
import game.hud.anim.NoMoreMatchesLabel;
import app.ui.border.BorderWarningGroup;
import app.game.layout.AlternatePanelLayout;
import app.game.layout.ClassicPanelLayout;
import app.game.layout.PanelBase;
import app.ui.popup.PopupManager;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Pools;

import com.zentafen.three.game.tutorial.TutorialLayer;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class GamePlayScreen extends PredefinedFillScreen implements SwapAnimator.SwapListener {
    /**
     * Set in onShow and cleared in hide, so static callers reach only the screen currently shown.
     */
    public static GamePlayScreen instance;
    public Group backdropGroup;
    public Group foregroundGroup;
    /**
     * Five foreground groups created in onShow; addToLane puts actors in them, with index 1
     * holding the effect layer and index 3 holding praise and combo labels.
     */
    public Group[] lanes;
    public EffectGroup effectGroup;
    public BorderWarningGroup borderWarnings;
    public Image backgroundImage;
    public BoardOverlay boardOverlay;
    /**
     * Ids held by blocking animations; while any is in use, isIdle is false and hints stay off.
     */
    public IdPool busyIds;
    public PanelBase panelLayout;
    public GameBoard board;
    public EffectState levelEndBonus;
    public HintTimer hintTimer;
    /**
     * Both lists are created once in the constructor and emptied on show and restart;
     * deferredActions runs after each successful swap.
     */
    public LinkedList<Runnable> pendingActions, deferredActions;
    public TutorialLayer tutorialLayer;
    /**
     * gameOverBusyId of 0 means no id is held; continueWithMoves releases it only when it is
     * nonzero.
     */
    public int continueCount, gameOverBusyId;
    public boolean warningVisible, tutorialPaused;
    /**
     * 0 allows warnings and end-of-round sequences; startLevel sets 1, showNoMoreMatches 4 and
     * showOutOfTime 6.
     */
    public int phase;
    /**
     * Multiplies every frame's delta in update, so every timer on this screen and in the stage
     * runs at this rate.
     */
    public float timeScale = 1.0f;

    /**
     * Outside phase 0 the request is forced to false, and the group is only touched when the value
     * actually changes.
     */
    public void setWarningVisible(boolean visible) {
        if (phase != 0) {
            visible = false;
        }
        if (warningVisible != visible) {
            warningVisible = visible;
            borderWarnings.setVisible(visible);
        }
    }

    /**
     * Leaves phase at 1 and clears lanes and effects before the intro overlay runs, so nothing
     * from the previous round is drawn over it.
     */
    public void startLevel() {
        ScoringManager.resetScoring();
        timeScale = 1.0f;
        board.refreshBoard();
        phase = 1;
        clearBoardPieces();
        // acquireBusyId also switches the hint timer off, so no hint appears while the overlay
        // plays.
        boardOverlay.show(acquireBusyId(), new ResetRoundListener(this));
        GameContext.instance.trackFirebaseEvent("Level_Start", null);
    }

    @Override
    public void dispose() {
        // The shared GemUtil layouts are disposed too; onShow reuses a cached layout only when it
        // is of the expected class and otherwise creates a new one.
        stage.dispose();
        panelLayout.dispose();
        GemUtil.disposeLayouts();
    }

    @Override
    public void update(float delta) {
        // Scaled before super.update so the stage and every timer below run at timeScale.
        delta *= timeScale;
        super.update(delta);

        // failCount is this frame's count of new events, added to campaignLevels; a praise image
        // appears when the total crosses a threshold of 3, 5, 7, 9 or 11.
        int prevLevels = ScoringManager.campaignLevels;
        if (ScoringManager.failCount > 0) {
            int remaining = prevLevels + ScoringManager.failCount;
            ScoringManager.campaignLevels = remaining;
            if (remaining >= 3) {
                // Slot is capped at 4. Example: prev 4, failCount 2 gives remaining 6, slot 1 and
                // threshold 5; since 6 >= 5 and 4 < 5, praise 1 shows. A jump from 2 to 6 skips
                // threshold 3 and shows only slot 1.
                int slot = Math.min((remaining - 3) / 2, 4);
                int threshold = 3 + (slot * 2);
                if ((remaining >= threshold) && (prevLevels < threshold)) {
                    PraiseImage praise = (PraiseImage) Pools.get(PraiseImage.class, 100).obtain();
                    praise.praiseIndex = slot;
                    praise.setPosition(240.0f, GameBoard.instance.getY() + 240.0f - 120.0f);
                    praise.getColor().a = 0.0f;
                    // Fades in over 1 s, then rises 120 units over 0.8 s while fading out after
                    // 0.3 s, then removes itself.
                    praise.addAction(PooledTimedAction.create("bonus", Actions.sequence(Actions.fadeIn(1.0f), Actions.parallel(Actions.moveBy(0.0f, 120.0f, 0.8f), Actions.delay(0.3f, Actions.fadeOut(0.5f))), RemoveActorAction.obtain())));
                    instance.addToLane(praise, 3);
                    SoundManager.playSound(PraiseImage.soundIds[slot]);
                }
            }
            // Queues spawn type 9 once, in the frame campaignLevels first reaches modeIndex.
            if (GameContext.gameSession.isArcade() && ScoringManager.campaignLevels >= GameStateHolder.modeIndex && prevLevels < GameStateHolder.modeIndex) {
                GameBoard.instance.queueSpawn(9);
            }
        }

        // A frame with a winStreak overwrites campaignLevels and extends the combo; a combo label
        // appears from the third step on.
        if (ScoringManager.winStreak > 0) {
            ScoringManager.campaignLevels = ScoringManager.winStreak;
            int combo = ScoringManager.comboCount + 1;
            ScoringManager.comboCount = combo;
            ScoringManager.elapsedTime = 0.0f;
            if (combo >= 3) {
                NumberLabel label = (NumberLabel) Pools.get(NumberLabel.class, 100).obtain();
                label.text = String.valueOf(combo);
                label.setPosition(240.0f, GameBoard.instance.getY() + 240.0f - 120.0f);
                label.getColor().a = 0.0f;
                label.addAction(PooledTimedAction.create("bonus", Actions.sequence(Actions.fadeIn(1.0f), Actions.parallel(Actions.moveBy(0.0f, 120.0f, 0.8f), Actions.delay(0.3f, Actions.fadeOut(0.5f))), RemoveActorAction.obtain())));
                instance.addToLane(label, 3);
            }
        } else if (ScoringManager.failCount > 0) {
            ScoringManager.elapsedTime = 0.0f;
        } else if ((ScoringManager.comboCount != 0) && instance != null && instance.isIdle()) {
            ScoringManager.elapsedTime += delta;
            if (ScoringManager.elapsedTime > 1.8f) {
                ScoringManager.comboCount = 0;
                ScoringManager.bonusPoints = 0;
            }
        }

        // Added before totalScore is zeroed below, so bonusPoints keeps the running sum of the
        // current combo.
        ScoringManager.bonusPoints += ScoringManager.totalScore;
        boolean timeMode = GameContext.gameSession.currentMode == ModeType.Time
                || (GameContext.gameSession.isArcade() && LevelLoader.instance.goalType.limitType() == LimitType.Time && !GameStateHolder.gameOver);
        if (timeMode) {
            // With no pending time, each unit of totalScore has a 1-in-100 chance (random 0..99
            // hitting 0) to queue spawn type 8 and start a 5 s wait; a totalScore of 3 gives about
            // 3%.
            if (!(ScoringManager.pendingTime > 0.0f)) {
                for (int i = 0; i < ScoringManager.totalScore; i++) {
                    if (0 == MathUtils.random(99)) {
                        instance.board.queueSpawn(8);
                        ScoringManager.pendingTime = 5.0f;
                        break;
                    }
                }
            } else {
                ScoringManager.pendingTime -= delta;
            }
        }

        // Zeroed so the next frame only sees events raised after this point.
        ScoringManager.winStreak = 0;
        ScoringManager.failCount = 0;
        ScoringManager.totalScore = 0;

        // Cooldown always counts down, but the automatic hint delay only runs while the timer is
        // active; it uses the same 2 s cooldown and 8 s delay as showHint.
        HintTimer timer = hintTimer;
        if (timer.cooldown > 0.0f) {
            timer.cooldown -= delta;
        }
        if (timer.active) {
            if (timer.hintDelay > 0.0f && (timer.hintDelay -= delta) <= 0.0f) {
                timer.board.showHint();
                timer.cooldown = 2.0f;
                timer.hintDelay = 8.0f;
            }
        }

        updateLevelTimer(delta);
        updateTutorial(delta);
    }

    @Override
    public void onSwapCompleted(Gem src, Gem dst, boolean failed) {
        // Every swap, successful or not, pushes the automatic hint back by 8 s.
        hintTimer.hintDelay = 8.0f;
        if (!failed) {
            // The list is only iterated here, not emptied, so each entry runs again after every
            // later successful swap until the list is cleared.
            Iterator<Runnable> it = deferredActions.iterator();
            while (it.hasNext()) it.next().run();
        }
    }

    @Override
    public void hide() {
        // Static references are cleared first so nothing targets this screen while it is torn
        // down.
        instance = null;
        SwapAnimator.listener = null;
        setWarningVisible(false);
        Input input = Gdx.input;
        // Locks on Gdx.input while detaching the processor, and popups are cleared before dispose
        // frees the stage.
        synchronized (input) {
            input.setInputProcessor(null);
        }
        PopupManager.getInstance().clearAll();
        dispose();
    }

    @Override
    public void onShow() {
        // instance must be set before the level state and layers are built, because other code
        // reaches the screen through it.
        instance = this;
        pendingActions.clear();
        deferredActions.clear();
        initLevelState(false);
        setupBackground();

        backdropGroup = new Group();
        foregroundGroup = new Group();
        effectGroup = new EffectGroup();
        borderWarnings = new BorderWarningGroup();
        busyIds = new IdPool();
        board = new GameBoard();
        tutorialLayer = new TutorialLayer(board);
        hintTimer = new HintTimer(board);
        levelEndBonus = new EffectState(board);
        PanelBase layout;
        // Arcade uses the classic layout and other modes the alternate one; a cached layout is
        // reset, and a new one is created when the cache is not of that class.
        if (GameContext.instance.getGameState().isArcadeMode()) {
            OverlayGroup classicLayout = GemUtil.classicLayout;
            if (classicLayout instanceof ClassicPanelLayout) {
                classicLayout.reset();
            } else {
                GemUtil.classicLayout = new ClassicPanelLayout();
            }
            layout = GemUtil.classicLayout;
        } else {
            OverlayGroup alternateLayout = GemUtil.alternateLayout;
            if (alternateLayout instanceof AlternatePanelLayout) {
                alternateLayout.reset();
            } else {
                GemUtil.alternateLayout = new AlternatePanelLayout();
            }
            layout = GemUtil.alternateLayout;
        }
        panelLayout = layout;
        boardOverlay = new BoardOverlay(foregroundGroup);
        continueCount = 0;

        PopupManager.attachTo(foregroundGroup);
        tutorialLayer.getColor().a = 0.0f;

        BorderWarningGroup warningGroup = borderWarnings;
        // Places the warnings 240 below and 212 above the panel's mid Y; the board's y uses the
        // same lower line.
        float playMidY = panelLayout.getMidY();
        warningGroup.aboveWarning.setY(playMidY - 240.0f);
        warningGroup.belowWarning.setY(playMidY + 240.0f - 28.0f);

        float boardPlayMid = panelLayout.getMidY() - 240.0f;
        board.setX(0.0f);
        board.setY(boardPlayMid);

        stage.getRoot().addListener(new TouchInputListener(board));
        // Touch input is always attached; swipe input only on desktop, WebGL and applet builds.
        if (Gdx.app.getType() == Application.ApplicationType.Desktop || Gdx.app.getType() == Application.ApplicationType.WebGL || Gdx.app.getType() == Application.ApplicationType.Applet) {
            stage.getRoot().addListener(new SwipeInputListener(board));
        }

        // Add order sets draw order: the background image (added in setupBackground), then
        // backdrop, panel, board, warnings, effects, tutorial and, on top, the foreground group
        // holding lanes and popups.
        stage.getRoot().addActor(backdropGroup);
        stage.getRoot().addActor(panelLayout);
        stage.getRoot().addActor(board);
        stage.getRoot().addActor(borderWarnings);
        stage.getRoot().addActor(effectGroup);

        lanes = new Group[5];
        for (int i = 0; i < lanes.length; i++) {
            Group lane = new Group();
            lane.setSize(480.0f, 480.0f + 320.0f);
            // Lanes are 480 by 800 and not touchable, so they never catch input meant for the
            // board.
            lane.setTouchable(Touchable.disabled);
            foregroundGroup.addActor(lane);
            lanes[i] = lane;
        }

        stage.getRoot().addActor(tutorialLayer);
        stage.getRoot().addActor(foregroundGroup);
        // Runs after every layer exists; the swap listener is registered last, once the rules are
        // set.
        clearBusyIds();
        boardOverlay.hideAll();
        initLevelRules();
        SwapAnimator.listener = this;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the top popup; otherwise it hides a visible tutorial and turns hints
        // back on, or else opens the pause popup.
        if (!PopupManager.getInstance().dismissTop()) {
            if (tutorialLayer.isLayerVisible()) {
                tutorialLayer.fadeOut(0.1f);
                hintTimer.setActive(true);
                tutorialPaused = true;
            } else {
                showPausePopup();
            }
        }
    }

    public GamePlayScreen() {
        // The stage owns its own SpriteBatch, and the back-key listener sits on its root.
        Stage boardStage = stage = new BoardStage(new SpriteBatch());
        boardStage.getRoot().addListener(new PredefinedFillScreen.BackKeyListener());
        pendingActions = new LinkedList<>();
        deferredActions = new LinkedList<>();
    }

    public void addToLane(Actor actor, int lane) {
        // Actors are given in board coordinates and shifted by the board's position; lane must be
        // 0 to 4.
        actor.moveBy(board.getX(), board.getY());
        lanes[lane].addActor(actor);
    }

    public int acquireBusyId() {
        // Taking an id clears the board's dim holds and stops hints before handing out the id.
        board.dimHolds.clear();
        hintTimer.setActive(false);
        return busyIds.obtain();
    }

    public void releaseBusyId(int id) {
        // Hints resume only if the release succeeds and no other id is still held; with two
        // overlapping animations, the first release leaves hints off.
        if (busyIds.release(id)) {
            if (isIdle()) {
                hintTimer.setActive(true);
            }
        }
    }

    public void clearBusyIds() {
        // When already idle this returns without touching the hint timer; otherwise it drops all
        // ids and turns hints on.
        if (isIdle()) {
            return;
        }
        busyIds.clear();
        hintTimer.setActive(true);
    }

    public boolean showHint() {
        HintTimer timer = hintTimer;
        // A manual hint obeys the 2 s cooldown and also restarts the 8 s automatic delay.
        if (timer.cooldown <= 0.0f) {
            timer.board.showHint();
            timer.cooldown = 2.0f;
            timer.hintDelay = 8.0f;
            return true;
        }
        return false;
    }

    @Override
    public void pause() {
        // The HUD refresh runs only at phase 0 in a time-limited game with no popup open.
        boolean canRun = (0 == phase) && ((GameContext.gameSession.currentMode == ModeType.Time) || ((GameContext.gameSession.currentMode == ModeType.Arcade) && (LevelLoader.instance.goalType.limitType() == LimitType.Time))) && PopupManager.getInstance().isEmpty();
        RefreshHudRunnable refreshHud = new RefreshHudRunnable(this);
        if (canRun) refreshHud.run();
    }

    public boolean isIdle() {
        return !busyIds.isInUse();
    }

    public boolean isTutorialVisible() {
        return tutorialLayer.isLayerVisible();
    }

    public void showNoMoreMatches() {
        if (0 == phase) {
            // Phase 4 is set first so a second call cannot start another sequence; a successful
            // shuffle returns it to 0 without any overlay.
            phase = 4;
            ScoringManager.resetScoring();
            if (board.hasNoMoves()) {
                if (board.shuffleBoard()) {
                    phase = 0;
                    return;
                }
                BoardOverlay overlay = boardOverlay;
                int busyId = acquireBusyId();
                ResetAndShowListener listener = new ResetAndShowListener(this);
                overlay.stage.addActor(overlay.noMatches);
                NoMoreMatchesLabel label = overlay.noMatches;
                label.clearActions();
                label.setScale(label.baseScale);
                label.getColor().a = 1.0f;
                float offsetX = ((BoardStage) instance.stage).getBoardX();
                float y = GameBoard.instance.getY();
                // Starts just past the right edge at offsetX + 480.
                label.setPosition(offsetX + 480.0f, y + 240.0f - label.getHeight() / 2.0f);
                // Slide in from the right, wobble, then pop and fade out
                Action[] steps = new Action[9];
                steps[0] = Actions.delay(0.2f);
                // Lands at (480 - width)/2 - 10; the three wobbles add +20, -15 and +5, a net +10,
                // leaving the label centered.
                steps[1] = Actions.moveBy((480.0f - label.getWidth()) / 2.0f - 10.0f - 480.0f - offsetX, 0.0f, 0.2f,
                        Interpolation.pow3);
                steps[2] = Actions.moveBy(20.0f, 0.0f, 0.08f);
                steps[3] = Actions.moveBy(-15.0f, 0.0f, 0.08f);
                steps[4] = Actions.moveBy(5.0f, 0.0f, 0.08f);
                steps[5] = Actions.delay(0.5f);
                float popScale = label.baseScale * 2.0f;
                steps[6] = Actions.parallel(Actions.scaleTo(popScale, popScale, 0.2f), Actions.fadeOut(0.15f));
                steps[7] = Actions.delay(0.2f);
                // The busy id and listener pass to HideNoMatchesRunnable, which runs after the
                // pop.
                steps[8] = Actions.run(new HideNoMatchesRunnable(label, listener, busyId));
                label.addAction(Actions.sequence(steps));
                SoundManager.playSound(36);
            }
        }
    }

    public void showOutOfTime() {
        if (0 == phase) {
            // The session ends before any animation, and phase 6 blocks further calls.
            GameContext.gameSession.endGame();
            phase = 6;
            BoardOverlay overlay = boardOverlay;
            int busyId = acquireBusyId();
            ShowWinListener listener = new ShowWinListener(this);
            overlay.stage.addActor(overlay.outOfTime);
            OutOfTimeLabel label = overlay.outOfTime;
            label.clearActions();
            float offsetX = ((BoardStage) instance.stage).getBoardX();
            float y = GameBoard.instance.getY();
            label.setPosition(offsetX + 480.0f, y + 240.0f - label.getHeight() / 2.0f);
            // Same slide-in and wobble to center, a 0.8 s hold, then a move of -480 - offsetX that
            // takes it off the left edge before the hide runnable gets the busy id and listener.
            label.addAction(Actions.sequence(Actions.delay(0.5f),
                    Actions.moveBy((480.0f - label.getWidth()) / 2.0f - 10.0f - 480.0f - offsetX, 0.0f, 0.2f, Interpolation.pow3),
                    Actions.moveBy(20.0f, 0.0f, 0.08f), Actions.moveBy(-15.0f, 0.0f, 0.08f),
                    Actions.moveBy(5.0f, 0.0f, 0.08f), Actions.delay(0.8f),
                    Actions.moveBy(-480.0f - offsetX, 0.0f, 0.2f, Interpolation.pow3In), Actions.delay(0.5f),
                    Actions.run(new HideOutOfTimeRunnable(label, listener, busyId))));
            SoundManager.playSound(38);
        }
    }

    public void clearBoardPieces() {
        for (Group lane : lanes) {
            lane.clear();
        }
        EffectLayer.init();
        // Pooled effect actors are detached and returned to Pools before the list is emptied.
        Iterator<? extends Actor> it = EffectLayer.instances.iterator();
        while (it.hasNext()) {
            Actor actor = it.next();
            actor.remove();
            Pools.free(actor);
        }
        EffectLayer.instances.clear();
        EffectLayer.init();
        // The effect layer is added in board coordinates, and the effect group is moved onto the
        // board so the two line up.
        addToLane(EffectLayer.instance, 1);
        effectGroup.clear();
        effectGroup.setPosition(board.getX(), board.getY());
    }

    /**
     * Resets queues, busy ids, overlays, state, board, hints and tutorial before startLevel, which
     * moves phase from 0 to 1 and shows the intro overlay.
     */
    public void restartLevel() {
        tutorialPaused = false;
        pendingActions.clear();
        deferredActions.clear();
        timeScale = 1.0f;
        clearBusyIds();
        boardOverlay.hideAll();
        continueCount = 0;
        initLevelState(true);
        board.reset();
        levelEndBonus.reset();
        HintTimer timer = hintTimer;
        timer.cooldown = 0.0f;
        // Hints restart with no cooldown and the full 8 s delay.
        timer.hintDelay = 8.0f;
        timer.setActive(true);
        tutorialLayer.clear();
        tutorialLayer.getColor().a = 0.0f;
        phase = 0;
        setupBackground();
        panelLayout.reset();
        SwapAnimator.listener = this;
        initLevelRules();
        startLevel();
    }

    public void setupBackground() {
        TextureRegion background = createBackground();
        // After the first call only the texture is swapped; size and position stay as first
        // computed.
        if (backgroundImage != null) {
            backgroundImage.setDrawable(new TextureRegionDrawable(background));
            return;
        }
        backgroundImage = new Image(background);
        // Scales up only, never down, keeping aspect: a 400x700 image on a 480x800 world becomes
        // about 457x800, then 480x840.
        float scaleH = ((BoardStage) stage).getViewport().getWorldHeight() / backgroundImage.getHeight();
        if (scaleH > 1.0f) {
            backgroundImage.setSize(backgroundImage.getWidth() * scaleH, scaleH * backgroundImage.getHeight());
        }
        float scaleW = ((BoardStage) stage).getViewport().getWorldWidth() / backgroundImage.getWidth();
        if (scaleW > 1.0f) {
            backgroundImage.setSize(backgroundImage.getWidth() * scaleW, scaleW * backgroundImage.getHeight());
        }
        // Centered on (240, 400).
        backgroundImage.setX(240.0f - (0.5f * backgroundImage.getWidth()));
        backgroundImage.setY(400.0f - (0.5f * backgroundImage.getHeight()));
        stage.getRoot().addActor(backgroundImage);
    }

    public void continueWithMoves(int moves) {
        // Adds the moves, clears the game-over, time-up and paused flags and reopens play at phase
        // 0.
        continueCount++;
        GameStateHolder.movesLeft += moves;
        GameStateHolder.gameOver = false;
        GameStateHolder.timeUp = false;
        GameStateHolder.paused = false;
        phase = 0;
        if (0 != gameOverBusyId) {
            releaseBusyId(gameOverBusyId);
        }
    }

    /**
     * Called by subclasses when a level is lost.
     */
    public abstract void showLevelFailed();

    /**
     * Called from onBackPressed when no popup or tutorial takes the back press.
     */
    public abstract void showPausePopup();

    /**
     * Called at the end of each update with the scaled delta.
     */
    public abstract void updateLevelTimer(float delta);

    /**
     * Called at the end of each update, after updateLevelTimer.
     */
    public abstract void updateTutorial(float delta);

    /**
     * Called by setupBackground on show and on restart.
     */
    public abstract TextureRegion createBackground();

    /**
     * Called from onShow and restartLevel after the board and layers exist.
     */
    public abstract void initLevelRules();

    /**
     * Gets false from onShow and true from restartLevel.
     */
    public abstract void initLevelState(boolean restarting);
}
