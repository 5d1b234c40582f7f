/*
 * Drives an arcade level from setup to result: it loads tile, link and wall data from the level
 * loader onto the board, resets the shared goal and counter state, and then advances the level
 * each frame. The per-frame path goes through updateLevelTimer, which counts time or moves down,
 * detects game over, and moves an integer phase from the win or out-of-moves handling through a
 * staged end-of-level bonus to recording the result. Swap callbacks spend moves and queue
 * move-numbered tutorials, which updateTutorial shows once the board is idle. Most state is shared
 * through static fields on GameStateHolder and the GamePlayScreen instance, and busy ids acquired
 * here keep the board marked busy until they are released.
 */
package com.zentafen.three.game.screens;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import c.g.scene.Pair;
import app.game.GameContext;
import app.game.action.ArcadeRetryListener;
import app.game.action.LevelCompleteAnimator;
import app.game.action.ShowResultsListener;
import app.assets.ReloadSoundTask;
import app.assets.SoundManager;
import app.game.boot.GameHelper;
import app.level.loader.LevelLoader;
import app.effects.BezierCurve;
import app.ingame.hud.GameBoard;
import app.effects.trail.TrailEffect;
import game.gem.actor.Gem;
import game.gem.actor.GemUtil;
import app.match.board.CellShuffler;
import app.match.board.LimitType;
import app.match.board.ModeType;
import game.board.effects.PieceEventHandler;
import game.board.effects.EffectState;
import game.board.BoardStage;
import game.state.GameStateHolder;
import app.board.tile.ObserverHub;
import app.board.tile.Tile;
import app.board.tile.Board;
import app.board.tile.Listener;
import game.walls.WallOverlay;
import game.hud.anim.HideOutOfMovesRunnable;
import game.hud.anim.OutOfMovesLabel;
import game.hud.anim.BoardOverlay;
import app.ui.popup.PopupManager;

import com.zentafen.three.game.tutorial.TutorialMoveDef;

import java.util.LinkedList;

public abstract class ArcadeGamePlayScreen extends GamePlayScreen {

    /**
     * Set when a tutorial step has been queued for the current move but not yet shown; it stays
     * set until the board is idle and updateTutorial displays the step.
     */
    public boolean tutorialActive;

    /**
     * Busy id held while a queued tutorial waits to be shown; 0 means none is held, so at most one
     * id is taken per pending tutorial.
     */
    public int tutorialBusyId;

    public ArcadeGamePlayScreen() {
        // Constructing any arcade screen switches the shared game session to arcade mode before a
        // level is loaded.
        GameContext.gameSession.setMode(ModeType.Arcade);
    }

    @Override
    public void startLevel() {
        // Time scale may still be raised from an earlier level-end bonus, so it is reset before
        // the new level runs.
        timeScale = 1;
        board.refreshBoard();

        // Phase 1 marks the level as starting; updateLevelTimer only runs the win or out-of-moves
        // handling while the phase is 0.
        phase = 1;
        clearBoardPieces();
        // The overlay is handed a fresh busy id, so the board counts as busy until the overlay
        // finishes with it.
        boardOverlay.show(acquireBusyId(), new ArcadeRetryListener(this));

        GameContext.instance.trackFirebaseEvent("Level_Start", null);
    }

    @Override
    public void updateLevelTimer(float delta) {
        // Set only when the bonus sequence reaches stage 4; it also keeps the time warning visible
        // on that last frame.
        boolean finished = false;
        if (!GameStateHolder.timeUp && !GameStateHolder.paused) {
            // The clock only counts down while the board is idle, so time spent on cascades and
            // animations is not charged to the player.
            if (isIdle() && GameContext.instance.getGameState().isArcadeMode()
                    && LevelLoader.instance.goalType.limitType() == LimitType.Time) {
                if (GameStateHolder.timeLeft > 0) {
                    GameStateHolder.timeLeft -= delta;

                    // Clamping at zero lets the Time check below end the game on the same frame
                    // the clock runs out, with no negative time on display.
                    if (GameStateHolder.timeLeft < 0)
                        GameStateHolder.timeLeft = 0;
                }
            }

            // Game-over detection runs only on the frame it first becomes true, so the busy id
            // below is acquired just once per level.
            if (!GameStateHolder.gameOver) {

                // A met goal ends the game before the limit check, so clearing the goals on the
                // last move still counts as a win.
                if (GameStateHolder.goalsMet
                        || GameStateHolder.shadowGoalsMet) {
                    GameStateHolder.gameOver = true;
                }

                switch (LevelLoader.instance.goalType.limitType()) {
                    case Time:
                        if (GameStateHolder.timeLeft <= 0) {
                            GameStateHolder.gameOver = true;
                        }
                        break;
                    case Moves:
                        if (GameStateHolder.movesLeft <= 0) {
                            GameStateHolder.gameOver = true;
                        }
                        break;
                }

                if (GameStateHolder.gameOver) {
                    // The busy id stays held for the rest of the level end, so no new swaps are
                    // accepted once the game is over.
                    gameOverBusyId = acquireBusyId();
                }
            }
            if (GameStateHolder.gameOver) {

                // Phase 0 is normal play; any other phase means the level-end sequence already has
                // a stage in progress.
                if (phase == 0) {

                    if (GameStateHolder.goalsMet
                            || GameStateHolder.shadowGoalsMet) {
                        // The completion animation is only run when the real goals are met; when
                        // only the shadow goals are met this frame returns without starting it.
                        boolean laserShow = GameStateHolder.goalsMet;

                        LevelCompleteAnimator animator = new LevelCompleteAnimator(
                                this);

                        if (laserShow) {
                            animator.run();
                        }

                        return;
                    }

                    // Out-of-moves and out-of-time handling waits until the board is idle, so a
                    // cascade that is still running can finish the goals first.
                    if (board.hasNoMoves()) {
                        switch (LevelLoader.instance.goalType.limitType()) {
                            case Moves:
                                if (phase == 0) {
                                    GameContext.gameSession.endGame();

                                    // Phase 5 stops this branch from firing again while the
                                    // out-of-moves label plays.
                                    phase = 5;
                                    BoardOverlay overlay = this.boardOverlay;
                                    int busyId = acquireBusyId();
                                    ShowResultsListener listener = new ShowResultsListener(this);
                                    overlay.stage.addActor(overlay.outOfMoves);
                                    OutOfMovesLabel label = overlay.outOfMoves;
                                    label.clearActions();
                                    float offsetX = ((BoardStage) GamePlayScreen.instance.stage).getBoardX();
                                    float boardY = GameBoard.instance.getY();
                                    // slide the label in from the right, shake it, then slide it out to the left
                                    label.setPosition(offsetX + 480.0F, boardY + 240.0F - label.getHeight() / 2.0F);
                                    label.addAction(Actions.sequence(Actions.delay(0.5F),
                                            Actions.moveBy((480.0F - label.getWidth()) / 2.0F - 10.0F - 480.0F - offsetX, 0.0F,
                                            0.2F, Interpolation.pow3), Actions.moveBy(20.0F, 0.0F, 0.08F),
                                            Actions.moveBy(-15.0F, 0.0F, 0.08F), Actions.moveBy(5.0F, 0.0F, 0.08F),
                                            Actions.delay(0.8F), Actions.moveBy(-480.0F - offsetX, 0.0F, 0.2F, Interpolation.pow3In),
                                            Actions.delay(0.5F),
                                            Actions.run(new HideOutOfMovesRunnable(label, listener, busyId))));
                                    SoundManager.playSound(37);
                                }
                                return;
                            case Time:
                                showOutOfTime();
                                return;
                        }
                    }
                } else if (PopupManager.getInstance().isEmpty()) {
                    // Phase 7 moves to phase 8 only once the board is idle; the tracker is reset
                    // so the bonus starts at stage 1 with clean timers.
                    if (phase == 7 && board.hasNoMoves()) {
                        EffectState tracker = levelEndBonus;
                        tracker.reset();
                        tracker.stage = 1;
                        phase = 8;
                        return;
                    }
                    int currentPhase = phase;
                    if (currentPhase == 8) {
                        EffectState tracker = levelEndBonus;
                        // end-of-level bonus: spend what is left, sweep the board row by row, then pop the rest
                        bonus:
                        {
                            // The whole bonus is frozen while a tutorial is visible; its timers do
                            // not advance during that time.
                            if (!GamePlayScreen.instance.isTutorialVisible()) {
                                int stage = tracker.stage;
                                if (stage == 1) {
                                    // Candidates are gathered once, on the first stage-1 frame:
                                    // gems of type 0 on swap-target tiles that are not already
                                    // dying. The list is shuffled and later popped from the end,
                                    // so gems are picked in random order.
                                    if (tracker.candidates == null) {
                                        GameBoard gameBoard = tracker.board;
                                        Array<Gem> found = new Array<>();
                                        for (int i = 0; i < 8; i++) {
                                            for (int j = 0; j < 8; j++) {
                                                Gem gem = gameBoard.getTile(i, j).piece;
                                                if (gem != null && gem.type == 0 && GameBoard.isSwapTarget(gameBoard.getTile(i, j))
                                                        && !gem.isDying()) {
                                                    found.add(gem);
                                                }
                                            }
                                        }
                                        tracker.candidates = found;
                                        found.shuffle();
                                    }
                                    float stepTimer = tracker.stepTimer += delta;
                                    float bonusTime = tracker.bonusCount;
                                    float interval;
                                    // Larger bonus counts fire faster: a count of 8 gives one step
                                    // every 0.1 s, 5 gives 0.16 s and 3 gives 0.22 s.
                                    if (bonusTime > 7.0F) {
                                        interval = 0.1F;
                                    } else if (bonusTime > 4.0F) {
                                        interval = 0.16F;
                                    } else {
                                        interval = 0.22F;
                                    }
                                    if (stepTimer > interval) {
                                        tracker.stepTimer = 0.0F;
                                        boolean spent;
                                        switch (LevelLoader.instance.goalType.limitType()) {
                                            // Each moves step spends one move; with 3 moves left
                                            // there are three spends, and the fourth step sees 0
                                            // and reports nothing spent.
                                            case Moves: {
                                                int moves = GameStateHolder.movesLeft;
                                                if (moves <= 0) {
                                                    spent = false;
                                                } else {
                                                    GameStateHolder.movesLeft = moves - 1;
                                                    spent = true;
                                                }
                                                break;
                                            }
                                            case Time: {
                                                float timeLeft = GameStateHolder.timeLeft;
                                                // Each time step spends 5 seconds as long as at
                                                // least 2.5 remain. Starting from 6 s, the first
                                                // step leaves 1 s and counts as spent, and the next
                                                // step sets the clock to 0 and reports nothing
                                                // spent.
                                                if (!(timeLeft >= 2.5F)) {
                                                    GameStateHolder.timeLeft = 0.0F;
                                                    spent = false;
                                                } else {
                                                    if ((GameStateHolder.timeLeft = timeLeft - 5.0F) < 0.0F) {
                                                        GameStateHolder.timeLeft = 0.0F;
                                                    }
                                                    spent = true;
                                                }
                                                break;
                                            }
                                            default:
                                                spent = false;
                                                break;
                                        }
                                        // Stage 1 only ends when nothing is left to spend and no
                                        // trail is still in flight, because the trails' handlers
                                        // still act on the gems they hit. Every selectable tile is
                                        // given flag 1 as the sweep starts.
                                        if (!spent && !tracker.trailIds.isInUse()) {
                                            tracker.stage = 2;
                                            for (int i = 0; i < 8; i++) {
                                                for (int j = 0; j < 8; j++) {
                                                    if (tracker.board.canSelect(i, j)) {
                                                        tracker.board.getTile(i, j).addFlag(1);
                                                    }
                                                }
                                            }
                                            break bonus;
                                        }
                                        if (spent) {
                                            Array<Gem> candidates = tracker.candidates;
                                            Gem gem;
                                            // Once the candidate list is used up, each spend is
                                            // paid out as a flat 1000 points, with the same sound
                                            // and no trail.
                                            if (candidates.size == 0) {
                                                gem = null;
                                            } else {
                                                gem = candidates.pop();
                                            }
                                            if (gem != null) {
                                                // The trail is a quadratic curve from x 240 at the
                                                // upper panel's top down to the gem's centre in
                                                // screen space. For example, with panelY 700, gem
                                                // centre y 100 and boardY 200, the control point
                                                // sits at y (700 - 100) / 2 + 300 = 600, above the
                                                // end point at y 300.
                                                float panelY = GamePlayScreen.instance.panelLayout.children.get("UPPER_PANEL").getY(1);
                                                float boardY = tracker.board.getY();
                                                TrailEffect.TrailPath settings = (TrailEffect.TrailPath) Pools.get(TrailEffect.TrailPath.class,
                                                        100).obtain();
                                                // The flight lasts a bit longer than one step
                                                // interval, so consecutive trails overlap.
                                                settings.length = interval + 0.3F;
                                                BezierCurve.QuadraticBezier curve = settings.curve;
                                                Vector2 start = curve.start;
                                                start.x = 240.0F;
                                                start.y = panelY;
                                                Vector2 control = curve.control;
                                                float controlX = gem.getCenterX();
                                                float gemY = gem.getCenterY() + boardY;
                                                float controlY = (panelY - gem.getCenterY()) / 2.0F + gemY;
                                                control.x = controlX;
                                                control.y = controlY;
                                                Vector2 end = settings.curve.end;
                                                float endX = gem.getCenterX();
                                                float endY = gem.getCenterY() + boardY;
                                                end.x = endX;
                                                end.y = endY;
                                                TrailEffect trail = (TrailEffect) Pools.get(TrailEffect.class, 100).obtain();
                                                TrailEffect.activeTrails.add(trail);
                                                trail.path = settings;
                                                // The id taken here keeps trailIds in use until the
                                                // trail's handler is done, which holds back the end
                                                // of stage 1 above.
                                                int bonusType = tracker.trailIds.obtain();
                                                SoundManager.playSound(44);
                                                trail.listener = new PieceEventHandler(tracker, gem, bonusType);
                                                GamePlayScreen.instance.foregroundGroup.addActor(trail);
                                            } else {
                                                GameStateHolder.score += 1000;
                                                SoundManager.playSound(44);
                                            }
                                        }
                                    }
                                } else if (stage == 2) {
                                    float rowTimer = tracker.ringTimer += delta;
                                    // When the sweep has reached ring 7, every selectable tile
                                    // gets moveIn(0.5) and the bonus moves on to popping specials.
                                    if (tracker.ring >= 7) {
                                        for (int i = 0; i < 8; i++) {
                                            for (int j = 0; j < 8; j++) {
                                                if (tracker.board.canSelect(i, j)) {
                                                    tracker.board.getTile(i, j).moveIn(0.5F);
                                                }
                                            }
                                        }
                                        tracker.stage = 3;
                                    } else if (rowTimer > tracker.ringDelay && !tracker.board.isDimmed()) {
                                        tracker.ringTimer = 0.0F;
                                        boolean hit = false;
                                        // Ring r covers row r from column 7 down to column 7 - r,
                                        // then column 7 - r for rows 0 to r - 1. For ring 2 that
                                        // is (2,7), (2,6), (2,5), (0,5) and (1,5), an L-shaped
                                        // band that grows toward the far corner.
                                        for (int ring = tracker.ring; ring < 8; ring++) {
                                            tracker.ring = ring;
                                            // Every ring visited, on any tick, shortens the ring
                                            // delay by 0.1 s, so later rings follow each other
                                            // faster.
                                            tracker.ringDelay -= 0.1F;
                                            int edge = 7 - ring;
                                            for (int col = 7; col >= edge; col--) {
                                                Gem gem = tracker.board.getTile(ring, col).piece;
                                                if (gem != null && GemUtil.isSpecialType(gem.type) && !gem.isDying() && !gem.isLocked()) {
                                                    // Special gems of type 4 need a target: they are
                                                    // fired at a random piece, and skipped without
                                                    // effect when none is returned. Any other special
                                                    // explodes on its own.
                                                    if (gem.type != 4) {
                                                        gem.explodeNow(null);
                                                    } else {
                                                        Gem target = tracker.board.pickRandomPiece(false);
                                                        if (target != null) {
                                                            gem.explodeWith(0.0F, target, null);
                                                        }
                                                    }
                                                    hit = true;
                                                }
                                            }
                                            for (int row = 0; row < ring; row++) {
                                                GameBoard gameBoard = tracker.board;
                                                Gem gem = gameBoard.getTile(row, edge).piece;
                                                if (gem != null && GemUtil.isSpecialType(gem.type) && !gem.isDying() && !gem.isLocked()) {
                                                    if (gem.type != 4) {
                                                        gem.explodeNow(null);
                                                    } else {
                                                        Gem target = tracker.board.pickRandomPiece(false);
                                                        if (target != null) {
                                                            gem.explodeWith(0.0F, target, null);
                                                        }
                                                    }
                                                    hit = true;
                                                }
                                            }
                                            // Below ring 5 the sweep stops at the first ring that
                                            // holds a special, and resumes on a later tick. From
                                            // ring 5 on, one tick runs through every remaining
                                            // ring.
                                            if (ring < 5.0F && hit) {
                                                break;
                                            }
                                        }
                                    }
                                } else if (stage == 3) {
                                    boolean sweepDone = true;
                                    tracker.popTimer += delta;
                                    // The game speeds up the longer popping takes: after 3 s the
                                    // scale grows 1% per frame up to 1.1. Past 7 s both clamps run
                                    // in the same frame, so the scale settles near 1.1 × 1.01 ≈
                                    // 1.111.
                                    if ((tracker.popElapsed += delta) > 3.0F) {
                                        float scale = Math.min(1.1F, GamePlayScreen.instance.timeScale * 1.01F);
                                        GamePlayScreen.instance.timeScale = scale;
                                    }
                                    if (tracker.popElapsed > 7.0F) {
                                        float scale = Math.min(1.2F, GamePlayScreen.instance.timeScale * 1.01F);
                                        GamePlayScreen.instance.timeScale = scale;
                                    }
                                    // At most one special is popped every 0.1 s, and only while
                                    // the board is idle. Popping one leaves the block with break
                                    // bonus, which skips the stage-4 check for that frame.
                                    if (tracker.popTimer >= 0.1F && tracker.board.hasNoMoves()) {
                                        tracker.popTimer = 0.0F;
                                        for (int i = 0; i < 8; i++) {
                                            for (int j = 0; j < 8; j++) {
                                                Gem gem = tracker.board.getTile(i, j).piece;
                                                if (gem != null && GemUtil.isSpecialType(gem.type) && !gem.isDying()
                                                        && !gem.isLocked()) {
                                                    if (gem.type != 4) {
                                                        gem.explodeNow(null);
                                                        break bonus;
                                                    }
                                                    Gem target = tracker.board.pickRandomPiece(false);
                                                    if (target != null) {
                                                        gem.explodeWith(0.0F, target, null);
                                                    }
                                                    break bonus;
                                                }
                                            }
                                        }
                                    } else {
                                        sweepDone = false;
                                    }
                                    // Stage 3 ends on an idle tick that found no special left to
                                    // pop, and the game speed goes back to normal.
                                    if (tracker.board.hasNoMoves() && sweepDone) {
                                        tracker.stage = 4;
                                        GamePlayScreen.instance.timeScale = 1.0F;
                                    }
                                } else if (stage == 4) {
                                    finished = true;
                                }
                            }
                        }

                        if (finished) {
                            // Phase 9 waits for the board to be idle before the result is
                            // recorded.
                            phase = 9;
                        }
                        return;
                    }
                    if (currentPhase == 9) {
                        if (!GameStateHolder.paused && board.hasNoMoves()) {
                            phase = 10;
                            // Pausing here also stops this method from running again, since its
                            // whole body requires the game to be unpaused, so the result is
                            // recorded once.
                            GameStateHolder.paused = true;
                            GameContext.gameSession.recordResult(
                                    GameHelper.getStarCount(GameStateHolder.score),
                                    GameStateHolder.score);
                            continueCount = 0;
                            // The subclass's finishLevel runs after the stars and score are
                            // recorded and the continue count is reset.
                            finishLevel();
                        }
                        return;
                    }
                }
            } else {
                // During play, an idle board on which the matcher finds no possible match is
                // reported as having no more matches.
                if (board.hasNoMoves() && !board.matcher.scanBoard(true)) {
                    showNoMoreMatches();
                    return;
                }
            }
        }
        if (LevelLoader.instance.goalType.limitType() == LimitType.Time) {
            // In time levels the warning shows from 5 seconds left down to zero, and on the frame
            // the bonus finishes.
            setWarningVisible(GameStateHolder.timeLeft <= 5.0F || finished);
        }
    }

    @Override
    public void updateTutorial(float delta) {
        // A queued tutorial is shown only once the board is idle, so it never appears over a
        // running cascade.
        if (tutorialActive && board.hasNoMoves()) {
            tutorialActive = false;
            // The busy id taken when the tutorial was queued is released as soon as the tutorial
            // is shown, so the board accepts input again.
            if (tutorialBusyId != 0) {
                releaseBusyId(tutorialBusyId);
                tutorialBusyId = 0;
            }

            // tutorialId is the string form of a move number and was checked to exist in
            // tutorialMoves before tutorialActive was set.
            TutorialMoveDef tutorial = LevelLoader.instance.tutorialMoves.get(tutorialId);
            tutorialLayer.setTouchableRecs(tutorial.expectedMove);
            tutorialLayer.setVisibleCells(tutorial.visibleCells);
            tutorialLayer.setImages(tutorial.images, tutorial.isContinueBtn);
            tutorialLayer.setTutorials(tutorial.tutorials);
            tutorialLayer.setExpectedMove(tutorial.expectedMove);

            if (tutorial.expectedMove.length > 0) {
                // The hint targets the first expected move; its second entry is passed as tileAt's
                // first argument and its first entry as the second.
                board.hinter.showHint(board.grid.tileAt(tutorial.expectedMove[0][1],
                        tutorial.expectedMove[0][0]).piece);
            }

            tutorialLayer.fadeIn(.2f);
            // The idle hint timer is switched off while a tutorial is on screen; showTutorial
            // switches it back on.
            hintTimer.setActive(false);
        }
    }

    /**
     * Key of the queued tutorial step in LevelLoader.tutorialMoves, or null when none is queued.
     */
    public String tutorialId;

    /**
     * Called with a move number: it always clears and fades out any current tutorial first, then
     * queues the step keyed by that number if one exists and tutorials are not paused. For
     * example, a count of 2 looks up the key "2". The busy id is taken only if none is already
     * held.
     */
    public void showTutorial(int count) {
        tutorialActive = false;
        tutorialId = null;
        tutorialLayer.clear();
        tutorialLayer.fadeOut(.4f);
        hintTimer.setActive(true);

        if (!tutorialPaused && !LevelLoader.instance.tutorialMoves.isEmpty()) {
            if (LevelLoader.instance.tutorialMoves.get("" + count) != null) {
                tutorialId = count + "";
                tutorialActive = true;
                if (tutorialBusyId == 0) tutorialBusyId = acquireBusyId();
            }
        }
    }

    @Override
    public void onSwapStarted(Gem from, Gem to, boolean post) {
        if (!post) {
            // Pending actions run only on the first, non-post callback of a swap; this method does
            // not remove them.
            for (Runnable runnable : pendingActions) {
                runnable.run();
            }
        }
        if (LevelLoader.instance.goalType.limitType() == LimitType.Moves && !post) {
            // Maps the moves spent so far to a tutorial number. With a goal of 20 moves and 20
            // left, tutorial is 1 and the step keyed "2" is looked up, since movesLeft is only
            // decreased when the swap completes.
            int tutorial = LevelLoader.instance.goalValue - GameStateHolder.movesLeft + 1;
            showTutorial(tutorial + 1);
        }
    }

    @Override
    public void onSwapCompleted(Gem from, Gem to, boolean post) {
        super.onSwapCompleted(from, to, post);
        if (!post) {
            if (GameContext.instance.getGameState().isArcadeMode()
                    && LevelLoader.instance.goalType.limitType() == LimitType.Moves) {
                // Moves are spent once per swap, on the non-post callback, and never drop below
                // zero.
                if (GameStateHolder.movesLeft > 0) {
                    GameStateHolder.movesLeft--;
                }
            }
            CellShuffler idleWatcher = board.idleWatcher;

            // Shuffle is only called when the flag is still set from an earlier swap; the flag is
            // then set in every case.
            if (idleWatcher.hintsDisabled) {
                idleWatcher.shuffle();
            }
            idleWatcher.hintsDisabled = true;
        }
    }

    @Override
    public void reset2() {
        super.reset2();
    }

    @Override
    public boolean isTutorialVisible() {
        // A queued tutorial counts as visible even before it is drawn, which freezes the level-end
        // bonus in the meantime.
        return super.isTutorialVisible() || tutorialActive;
    }

    @Override
    public void initLevelRules() {
        GameBoard gameBoard = board;
        Board grid = gameBoard.grid;
        ObserverHub hub = ObserverHub.getInstance();
        // Every registered listener is switched off before the tiles are set up; the notification
        // pass further down runs only if one is active again afterwards.
        if (!hub.listeners.isEmpty()) {
            for (Listener listener : hub.listeners) {
                listener.setActive(false);
            }
        }

        LinkedList<Tile> list = new LinkedList<Tile>();
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                Tile tile = grid.tiles[i][j];
                if (LevelLoader.isPlayable(i, j)) {
                    // The low byte of each cell packs link data. For example, a cell value of
                    // 0x0106 has low byte 0x06, which gives rotation 2 and order bits 0x04 (order
                    // 1), and its second byte 0x01 becomes the tile state.
                    int connections = (LevelLoader.instance.tiles[i][j] & 0xff) >> 0;
                    // bits 0-1: rotation
                    int rotation = connections & 3;
                    if (rotation != 0) {
                        // Only the two rotation bits of tile.connections are replaced, and the
                        // flash counter is set to the new rotation with its timers cleared.
                        tile.connections = rotation | (tile.connections & ~3);
                        Tile.FlashState spin = tile.flash;
                        spin.count = (tile.connections & 3) >> 0;
                        spin.timer = 0.0F;
                        spin.interval = 0.0F;
                    }
                    // bits 2-6: link order
                    int order = connections & 0x7c;
                    if (order != 0) {
                        // order is already masked to bits 2-6, so shifting it down and back up
                        // leaves it as it is; only those bits of connections are replaced.
                        tile.connections = order >> 2 << 2 | (tile.connections & ~0x7c);
                    }
                    tile.setState((LevelLoader.instance.tiles[i][j] & 0xff00) >> 8);
                } else {
                    // Cells that are not playable are hidden and made unselectable; their other
                    // data is not applied.
                    tile.selectable = false;
                    tile.setVisible(false);
                }

                // Tiles that name the same origin cell share a single LinkedList, created on the
                // origin tile on first use. The origin tile is also added to its own group and
                // recorded in list for linking.
                if (LevelLoader.instance.tileOrigins[i][j] != null) {
                    if (LevelLoader.instance.tileOrigins[i][j] != null
                            && LevelLoader.instance.tileOrigins[i][j].first.intValue() == i
                            && LevelLoader.instance.tileOrigins[i][j].second.intValue() == j) {
                        list.add(tile);
                    }
                    Pair<Integer, Integer> pair = LevelLoader.instance.tileOrigins[i][j];
                    LinkedList<Tile> group = grid.tiles[pair.first][pair.second].group;
                    if (group == null) {
                        grid.tiles[pair.first][pair.second].group = new LinkedList<Tile>();
                        group = grid.tiles[pair.first][pair.second].group;
                    }
                    group.add(tile);
                    tile.group = group;
                }
            }
        }

        for (Tile tile : list) {
            // An origin whose order is 4 links to nothing. Any other origin links to the first
            // group member whose connections shifted right by two is exactly one above its own
            // order.
            int order = (tile.connections & 0x7c) >> 2;
            if (order == 4) {
                tile.prepareLink(null);
            } else {
                for (Tile tile1 : tile.group) {
                    if ((tile1.connections >> 2) - order == 1) {
                        tile.prepareLink(tile1);
                        break;
                    }
                }
            }
        }

        boolean hasActiveListeners = false;
        ObserverHub activeHub = ObserverHub.getInstance();
        if (!activeHub.listeners.isEmpty()) {
            for (Listener listener : activeHub.listeners) {
                if (listener.isActive()) {
                    hasActiveListeners = true;
                    break;
                }
            }
        }
        // When a listener is active, each of the 64 tiles is passed to every active listener,
        // including hidden ones.
        if (hasActiveListeners) {
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    Tile tile = grid.tiles[i][j];
                    ObserverHub tileHub = ObserverHub.getInstance();
                    if (!tileHub.listeners.isEmpty()) {
                        for (Listener listener : tileHub.listeners) {
                            if (listener.isActive()) {
                                listener.onTileLoaded(tile);
                            }
                        }
                    }
                }
            }
        }

        // bits 16-17 of a cell: wall to the right (1) and below (2)
        WallOverlay walls = gameBoard.walls;
        // Vertical walls are read from bit 16 of cells in rows 0 to 6. Horizontal walls are read
        // from bit 17 of cells in columns 0 to 6, stored with the column index first.
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 8; j++) {
                walls.verticalWalls[i][j] = ((LevelLoader.instance.tiles[i][j] & 0x30000) >> 16 & 1) != 0;
            }
        }
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 8; j++) {
                walls.horizontalWalls[j][i] = ((LevelLoader.instance.tiles[j][i] & 0x30000) >> 16 & 2) != 0;
            }
        }

        // Borders are redrawn last, after tile visibility and walls have been set.
        gameBoard.borders.renderBorders();
    }

    @Override
    public void restartLevel() {
        // Clearing the flag before the parent restart stops a tutorial from an earlier attempt
        // from being shown in the restarted level.
        tutorialActive = false;
        super.restartLevel();
    }

    @Override
    public void initLevelState(boolean keepLevelEndPhase) {
        // Every shared flag is cleared here, so a new or restarted level never inherits game over,
        // pause or a met goal.
        GameStateHolder.timeUp = false;
        GameStateHolder.paused = false;
        GameStateHolder.gameOver = false;
        GameStateHolder.goalsMet = false;
        GameStateHolder.shadowGoalsMet =false;
        GameStateHolder.score = 0;

        // Both counters start from the same goal value; only the one matching the level's limit
        // type is counted down.
        GameStateHolder.timeLeft = GameStateHolder.movesLeft = LevelLoader.instance.goalValue;

        GameStateHolder.flagGoals.clear();
        GameStateHolder.specialGoals.clear();
        GameStateHolder.layerGoals.clear();
        GameStateHolder.typeGoals.clear();

        GameStateHolder.flagGoalsLeft.clear();
        GameStateHolder.specialGoalsLeft.clear();
        GameStateHolder.layerGoalsLeft.clear();
        GameStateHolder.typeGoalsLeft.clear();

        // Goal totals are copied from the loader's views, and the remaining counts start as copies
        // of those totals.
        GameStateHolder.flagGoals.putAll(LevelLoader.instance.flagGoalsView);
        GameStateHolder.specialGoals.putAll(LevelLoader.instance.specialGoalsView);
        GameStateHolder.layerGoals.putAll(LevelLoader.instance.layerGoalsView);
        GameStateHolder.typeGoals.putAll(LevelLoader.instance.typeGoalsView);

        GameStateHolder.flagGoalsLeft.putAll(GameStateHolder.flagGoals);
        GameStateHolder.specialGoalsLeft.putAll(GameStateHolder.specialGoals);
        GameStateHolder.layerGoalsLeft.putAll(GameStateHolder.layerGoals);
        GameStateHolder.typeGoalsLeft.putAll(GameStateHolder.typeGoals);

        // Each goal key below 1000000 also gets a remaining count under key + 1000000, unless that
        // key already exists. For example, flag goal 5 with a count of 10 adds 1000005 → 10.
        for (int key : GameStateHolder.flagGoals.keySet()) {
            if (key < 1000000 && !GameStateHolder.flagGoalsLeft.containsKey(key + 1000000)) {
                GameStateHolder.flagGoalsLeft.put(key + 1000000, GameStateHolder.flagGoalsLeft.get(key));
            }
        }
        for (int key : GameStateHolder.specialGoals.keySet()) {
            if (key < 1000000 && !GameStateHolder.specialGoalsLeft.containsKey(key + 1000000)) {
                GameStateHolder.specialGoalsLeft.put(key + 1000000, GameStateHolder.specialGoalsLeft.get(key));
            }
        }
        for (int key : GameStateHolder.layerGoals.keySet()) {
            if (key < 1000000 && !GameStateHolder.layerGoals.containsKey(key + 1000000)) {
                GameStateHolder.layerGoalsLeft.put(key + 1000000, GameStateHolder.layerGoalsLeft.get(key));
            }
        }
        for (int key : GameStateHolder.typeGoals.keySet()) {
            if (key < 1000000 && !GameStateHolder.typeGoals.containsKey(key + 1000000)) {
                GameStateHolder.typeGoalsLeft.put(key + 1000000, GameStateHolder.typeGoalsLeft.get(key));
            }
        }

        // Sound reloading is handed to the sound manager's executor, so it does not run on the
        // calling thread.
        SoundManager.executor.execute(ReloadSoundTask.INSTANCE);
    }

    /**
     * Called once per level, when phase 9 moves to 10, after the result is recorded and the game
     * is paused.
     */
    public abstract void finishLevel();
}
