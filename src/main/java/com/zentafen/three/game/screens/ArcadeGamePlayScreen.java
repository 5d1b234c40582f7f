package com.zentafen.three.game.screens;

import c.c.a.t.f_2;
import c.c.a.t.n;
import c.c.a.v.v;
import app.game.GameContext;
import app.game.action.ArcadeRetryListener;
import app.game.action.LevelCompleteAnimator;
import app.game.action.ShowResultsListener;
import app.assets.PlaySoundTask;
import app.assets.SoundManager;
import app.game.boot.GameHelper;
import app.level.loader.LevelLoader;
import app.effects.BezierCurve;
import app.ingame.hud.GameBoard;
import app.effects.trail.TrailEffect;
import game.gem.actor.Gem;
import app.match.arcade.core.play.gem.GemTypes;
import app.match.board.CellShuffler;
import app.match.board.LimitType;
import app.match.board.ModeType;
import app.match.arcade.core.play.rules.bonus.BonusHitCallback;
import app.match.arcade.core.play.rules.bonus.EndBonusRunner;
import game.board.BoardStage;
import game.state.GameStateHolder;
import app.board.tile.ObserverHub;
import app.board.tile.Tile;
import app.match.arcade.core.play.tile.TileGrid;
import app.match.arcade.core.play.tile.TileListener;
import app.match.arcade.core.play.walls.WallMap;
import game.hud.anim.HideOutOfMovesRunnable;
import game.hud.anim.OutOfMovesLabel;
import app.match.arcade.core.ui.hud.SceneTransition;
import app.ui.popup.PopupManager;

import com.zentafen.three.game.tutorial.TutorialMoveDef;

import java.util.LinkedList;

public abstract class ArcadeGamePlayScreen extends GamePlayScreen {

    public boolean tutorialActive;

    public int savedState;

    public ArcadeGamePlayScreen() {
        GameContext.statsTracker.setMode(ModeType.Arcade);
    }

    @Override
    public void startLevel() {
        timeScale = 1;
        board.refreshBoard();

        phase = 1;
        clearBoardPieces();
        sceneTransition.show(acquireLevelId(), new ArcadeRetryListener(this));

        GameContext.instance.trackFirebaseEvent("Level_Start", null);
    }

    @Override
    public void updateLevelTimer(float delta) {
        boolean finished = false;
        if (!GameStateHolder.timeUp && !GameStateHolder.paused) {
            if (isIdle() && GameContext.instance.getGameState().isRunning()
                    && LevelLoader.instance.goalType.getLimitType() == LimitType.Time) {
                if (GameStateHolder.speedScale > 0) {
                    GameStateHolder.speedScale -= delta;

                    if (GameStateHolder.speedScale < 0)
                        GameStateHolder.speedScale = 0;
                }
            }

            if (!GameStateHolder.gameOver) {

                if (GameStateHolder.hintsEnabled
                        || GameStateHolder.soundEnabled) {
                    GameStateHolder.gameOver = true;
                }

                switch (LevelLoader.instance.goalType.getLimitType()) {
                    case Time:
                        if (GameStateHolder.speedScale <= 0) {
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
                    pendingSwaps = acquireLevelId();
                }
            }
            if (GameStateHolder.gameOver) {

                if (phase == 0) {

                    if (GameStateHolder.hintsEnabled
                            || GameStateHolder.soundEnabled) {
                        boolean laserShow = GameStateHolder.hintsEnabled;

                        LevelCompleteAnimator animator = new LevelCompleteAnimator(
                                this);

                        if (laserShow) {
                            animator.run();
                        }

                        return;
                    }

                    if (board.hasNoMoves()) {
                        switch (LevelLoader.instance.goalType.getLimitType()) {
                            case Moves:
                                if (phase == 0) {
                                    GameContext.statsTracker.commitStats();

                                    phase = 5;
                                    SceneTransition transition = this.sceneTransition;
                                    int levelId = acquireLevelId();
                                    ShowResultsListener listener = new ShowResultsListener(this);
                                    transition.overlay.addActor(transition.outOfMovesLabel);
                                    OutOfMovesLabel label = transition.outOfMovesLabel;
                                    label.clearActions();
                                    float offsetX = ((BoardStage) GamePlayScreen.current.stage).getOffsetX();
                                    ((BoardStage) GamePlayScreen.current.stage).getOffsetY();
                                    float boardY = GameBoard.root.getY();
                                    // slide the label in from the right, shake it, then slide it out to the left
                                    label.setPosition(offsetX + 480.0F, boardY + 240.0F - label.getHeight() / 2.0F);
                                    label.addAction(c.a.a.e.a.a.G0(c.a.a.e.a.a.L(0.5F),
                                            c.a.a.e.a.a.p0((480.0F - label.getWidth()) / 2.0F - 10.0F - 480.0F - offsetX, 0.0F,
                                            0.2F, f_2.k), c.a.a.e.a.a.o0(20.0F, 0.0F, 0.08F),
                                            c.a.a.e.a.a.o0(-15.0F, 0.0F, 0.08F), c.a.a.e.a.a.o0(5.0F, 0.0F, 0.08F),
                                            c.a.a.e.a.a.L(0.8F), c.a.a.e.a.a.p0(-480.0F - offsetX, 0.0F, 0.2F, f_2.l),
                                            c.a.a.e.a.a.L(0.5F),
                                            c.a.a.e.a.a.z0(new HideOutOfMovesRunnable(label, listener, levelId))));
                                    SoundManager.playSound(37);
                                }
                                return;
                            case Time:
                                playWinAnimation();
                                return;
                        }
                    }
                } else if (PopupManager.getInstance().isEmpty()) {
                    if (phase == 7 && board.hasNoMoves()) {
                        EndBonusRunner tracker = comboTracker;
                        tracker.reset();
                        tracker.index = 1;
                        phase = 8;
                        return;
                    }
                    int currentPhase = phase;
                    if (currentPhase == 8) {
                        EndBonusRunner tracker = comboTracker;
                        // end-of-level bonus: spend what is left, sweep the board row by row, then pop the rest
                        bonus:
                        {
                            if (!GamePlayScreen.current.isTutorialVisible()) {
                                int stage = tracker.index;
                                if (stage == 1) {
                                    if (tracker.candidates == null) {
                                        GameBoard gameBoard = tracker.board;
                                        c.c.a.v.a<Gem> found = new c.c.a.v.a<>();
                                        for (int i = 0; i < 8; i++) {
                                            for (int j = 0; j < 8; j++) {
                                                Gem gem = gameBoard.tileAt(i, j).piece;
                                                if (gem != null && gem.type == 0 && GameBoard.isFillable(gameBoard.tileAt(i, j))
                                                        && !gem.isSpecial()) {
                                                    found.d(gem);
                                                }
                                            }
                                        }
                                        tracker.candidates = found;
                                        found.x();
                                    }
                                    float stepTimer = tracker.stepTimer += delta;
                                    float bonusTime = tracker.bonusTime;
                                    float interval;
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
                                        switch (LevelLoader.instance.goalType.getLimitType()) {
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
                                                float timeLeft = GameStateHolder.speedScale;
                                                if (!(timeLeft >= 2.5F)) {
                                                    GameStateHolder.speedScale = 0.0F;
                                                    spent = false;
                                                } else {
                                                    if ((GameStateHolder.speedScale = timeLeft - 5.0F) < 0.0F) {
                                                        GameStateHolder.speedScale = 0.0F;
                                                    }
                                                    spent = true;
                                                }
                                                break;
                                            }
                                            default:
                                                spent = false;
                                                break;
                                        }
                                        if (!spent && !tracker.spawner.isActive()) {
                                            tracker.index = 2;
                                            for (int i = 0; i < 8; i++) {
                                                for (int j = 0; j < 8; j++) {
                                                    if (tracker.board.hasTile(i, j)) {
                                                        tracker.board.tileAt(i, j).setGlow(1);
                                                    }
                                                }
                                            }
                                            break bonus;
                                        }
                                        if (spent) {
                                            c.c.a.v.a<Gem> candidates = tracker.candidates;
                                            Gem gem;
                                            if (candidates.b == 0) {
                                                gem = null;
                                            } else {
                                                gem = candidates.q();
                                            }
                                            if (gem != null) {
                                                float panelY = GamePlayScreen.current.layout.actors.get("UPPER_PANEL").getY(1);
                                                float boardY = tracker.board.getY();
                                                TrailEffect.Settings settings = (TrailEffect.Settings) v.b(TrailEffect.Settings.class,
                                                        100).d();
                                                settings.duration = interval + 0.3F;
                                                BezierCurve curve = settings.curve;
                                                n start = curve.start;
                                                start.a_5 = 240.0F;
                                                start.b = panelY;
                                                n control = curve.control;
                                                float controlX = gem.getCenterX();
                                                float gemY = gem.getCenterY() + boardY;
                                                float controlY = (panelY - gem.getCenterY()) / 2.0F + gemY;
                                                control.a_5 = controlX;
                                                control.b = controlY;
                                                n end = settings.curve.end;
                                                float endX = gem.getCenterX();
                                                float endY = gem.getCenterY() + boardY;
                                                end.a_5 = endX;
                                                end.b = endY;
                                                TrailEffect trail = (TrailEffect) v.b(TrailEffect.class, 100).d();
                                                TrailEffect.active.add(trail);
                                                trail.settings = settings;
                                                int bonusType = tracker.spawner.nextType();
                                                SoundManager.playSound(44);
                                                trail.onHit = new BonusHitCallback(tracker, gem, bonusType);
                                                GamePlayScreen.current.effectLayer.addActor(trail);
                                            } else {
                                                GameStateHolder.lives += 1000;
                                                SoundManager.playSound(44);
                                            }
                                        }
                                    }
                                } else if (stage == 2) {
                                    float rowTimer = tracker.rowTimer += delta;
                                    if (tracker.row >= 7) {
                                        for (int i = 0; i < 8; i++) {
                                            for (int j = 0; j < 8; j++) {
                                                if (tracker.board.hasTile(i, j)) {
                                                    tracker.board.tileAt(i, j).dim(0.5F);
                                                }
                                            }
                                        }
                                        tracker.index = 3;
                                    } else if (rowTimer > tracker.rowInterval && !tracker.board.isBusy()) {
                                        tracker.rowTimer = 0.0F;
                                        boolean hit = false;
                                        for (int ring = tracker.row; ring < 8; ring++) {
                                            tracker.row = ring;
                                            tracker.rowInterval -= 0.1F;
                                            int edge = 7 - ring;
                                            for (int col = 7; col >= edge; col--) {
                                                Gem gem = tracker.board.tileAt(ring, col).piece;
                                                if (gem != null && GemTypes.isMatchable(gem.type) && !gem.isBusy() && !gem.isLocked()) {
                                                    if (gem.type != 4) {
                                                        gem.explode(null);
                                                    } else {
                                                        Gem target = tracker.board.findRandomGem(false);
                                                        if (target != null) {
                                                            gem.flyTo(0.0F, target, null);
                                                        }
                                                    }
                                                    hit = true;
                                                }
                                            }
                                            for (int row = 0; row < ring; row++) {
                                                GameBoard gameBoard = tracker.board;
                                                Gem gem = gameBoard.tileAt(row, edge).piece;
                                                if (gem != null && GemTypes.isMatchable(gem.type) && !gem.isBusy() && !gem.isLocked()) {
                                                    if (gem.type != 4) {
                                                        gem.explode(null);
                                                    } else {
                                                        Gem target = tracker.board.findRandomGem(false);
                                                        if (target != null) {
                                                            gem.flyTo(0.0F, target, null);
                                                        }
                                                    }
                                                    hit = true;
                                                }
                                            }
                                            if (ring < 5.0F && hit) {
                                                break;
                                            }
                                        }
                                    }
                                } else if (stage == 3) {
                                    boolean sweepDone = true;
                                    tracker.sweepTimer += delta;
                                    if ((tracker.sweepTime += delta) > 3.0F) {
                                        float scale = Math.min(1.1F, GamePlayScreen.current.timeScale * 1.01F);
                                        GamePlayScreen.current.timeScale = scale;
                                    }
                                    if (tracker.sweepTime > 7.0F) {
                                        float scale = Math.min(1.2F, GamePlayScreen.current.timeScale * 1.01F);
                                        GamePlayScreen.current.timeScale = scale;
                                    }
                                    if (tracker.sweepTimer >= 0.1F && !tracker.board.isBusy()) {
                                        tracker.sweepTimer = 0.0F;
                                        for (int i = 0; i < 8; i++) {
                                            for (int j = 0; j < 8; j++) {
                                                Gem gem = tracker.board.tileAt(i, j).piece;
                                                if (gem != null && GemTypes.isMatchable(gem.type) && !gem.isBusy()
                                                        && !gem.isLocked()) {
                                                    if (gem.type != 4) {
                                                        gem.explode(null);
                                                        break bonus;
                                                    }
                                                    Gem target = tracker.board.findRandomGem(false);
                                                    if (target != null) {
                                                        gem.flyTo(0.0F, target, null);
                                                    }
                                                    break bonus;
                                                }
                                            }
                                        }
                                    } else {
                                        sweepDone = false;
                                    }
                                    if (tracker.board.hasNoMoves() && sweepDone) {
                                        tracker.index = 4;
                                        GamePlayScreen.current.timeScale = 1.0F;
                                    }
                                } else if (stage == 4) {
                                    finished = true;
                                }
                            }
                        }

                        if (finished) {
                            phase = 9;
                        }
                        return;
                    }
                    if (currentPhase == 9) {
                        if (!GameStateHolder.paused && board.hasNoMoves()) {
                            phase = 10;
                            GameStateHolder.paused = true;
                            GameContext.statsTracker.recordResult(
                                    GameHelper.getStarCount(GameStateHolder.lives),
                                    GameStateHolder.lives);
                            matchCount = 0;
                            finishLevel();
                        }
                        return;
                    }
                }
            } else {
                if (board.hasNoMoves() && !board.dragPath.canDispatch(true)) {
                    playLoseAnimation();
                    return;
                }
            }
        }
        if (LevelLoader.instance.goalType.getLimitType() == LimitType.Time) {
            setHudVisible(GameStateHolder.speedScale <= 5.0F || finished);
        }
    }

    @Override
    public void updateScoreAnimations(float delta) {
        if (tutorialActive && board.hasNoMoves()) {
            tutorialActive = false;
            if (savedState != 0) {
                handleSwap(savedState);
                savedState = 0;
            }

            TutorialMoveDef tutorial = LevelLoader.instance.tutorialMoves.get(tutorialId);
            tutorialLayer.setTouchableRecs(tutorial.expectedMove);
            tutorialLayer.setVisibleCells(tutorial.visibleCells);
            tutorialLayer.setImages(tutorial.images, tutorial.isContinueBtn);
            tutorialLayer.setTutorials(tutorial.tutorials);
            tutorialLayer.setExpectedMove(tutorial.expectedMove);

            if (tutorial.expectedMove.length > 0) {
                board.highlight.highlightPiece(board.grid.tileAt(tutorial.expectedMove[0][1],
                        tutorial.expectedMove[0][0]).piece);
            }

            tutorialLayer.fadeIn(.2f);
            timeBonusState.setEnabled(false);
        }
    }

    public String tutorialId;

    public void showTutorial(int count) {
        tutorialActive = false;
        tutorialId = null;
        tutorialLayer.clear();
        tutorialLayer.fadeOut(.4f);
        timeBonusState.setEnabled(true);

        if (!tutorialPaused && !LevelLoader.instance.tutorialMoves.isEmpty()) {
            if (LevelLoader.instance.tutorialMoves.get("" + count) != null) {
                tutorialId = count + "";
                tutorialActive = true;
                if (savedState == 0) savedState = acquireLevelId();
            }
        }
    }

    @Override
    public void onSwapStarted(Gem from, Gem to, boolean post) {
        if (!post) {
            for (Runnable runnable : pendingActions) {
                runnable.run();
            }
        }
        if (LevelLoader.instance.goalType.getLimitType() == LimitType.Moves && !post) {
            int tutorial = LevelLoader.instance.goalValue - GameStateHolder.movesLeft + 1;
            showTutorial(tutorial + 1);
        }
    }

    @Override
    public void onSwapCompleted(Gem from, Gem to, boolean post) {
        super.onSwapCompleted(from, to, post);
        if (!post) {
            if (GameContext.instance.getGameState().isRunning()
                    && LevelLoader.instance.goalType.getLimitType() == LimitType.Moves) {
                if (GameStateHolder.movesLeft > 0) {
                    GameStateHolder.movesLeft--;
                }
            }
            CellShuffler idleWatcher = board.idleWatcher;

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
        return super.isTutorialVisible() || tutorialActive;
    }

    @Override
    public void initLevelRules() {
        GameBoard gameBoard = board;
        TileGrid grid = gameBoard.grid;
        ObserverHub hub = ObserverHub.getInstance();
        if (!hub.listeners.isEmpty()) {
            for (TileListener listener : hub.listeners) {
                listener.reset(false);
            }
        }

        LinkedList<Tile> list = new LinkedList<Tile>();
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                Tile tile = grid.tiles[i][j];
                if (LevelLoader.isEmpty(i, j)) {
                    int connections = (LevelLoader.instance.tiles[i][j] & 0xff) >> 0;
                    // bits 0-1: rotation
                    int rotation = connections & 3;
                    if (rotation != 0) {
                        tile.flags = rotation | (tile.flags & ~3);
                        Tile.Spin spin = tile.spin;
                        spin.direction = (tile.flags & 3) >> 0;
                        spin.progress = 0.0F;
                        spin.angle = 0.0F;
                    }
                    // bits 2-6: link order
                    int order = connections & 0x7c;
                    if (order != 0) {
                        tile.flags = order >> 2 << 2 | (tile.flags & ~0x7c);
                    }
                    tile.setState((LevelLoader.instance.tiles[i][j] & 0xff00) >> 8);
                } else {
                    tile.selectable = false;
                    tile.setVisible(false);
                }

                if (LevelLoader.instance.tileOrigins[i][j] != null) {
                    if (LevelLoader.instance.tileOrigins[i][j] != null
                            && LevelLoader.instance.tileOrigins[i][j].a.intValue() == i
                            && LevelLoader.instance.tileOrigins[i][j].b.intValue() == j) {
                        list.add(tile);
                    }
                    c.g.q.c_2<Integer, Integer> pair = LevelLoader.instance.tileOrigins[i][j];
                    LinkedList<Tile> group = grid.tiles[pair.a][pair.b].group;
                    if (group == null) {
                        grid.tiles[pair.a][pair.b].group = new LinkedList<Tile>();
                        group = grid.tiles[pair.a][pair.b].group;
                    }
                    group.add(tile);
                    tile.group = group;
                }
            }
        }

        for (Tile tile : list) {
            int order = (tile.flags & 0x7c) >> 2;
            if (order == 4) {
                tile.prepareLink(null);
            } else {
                for (Tile tile1 : tile.group) {
                    if ((tile1.flags >> 2) - order == 1) {
                        tile.prepareLink(tile1);
                        break;
                    }
                }
            }
        }

        boolean hasActiveListeners = false;
        ObserverHub activeHub = ObserverHub.getInstance();
        if (!activeHub.listeners.isEmpty()) {
            for (TileListener listener : activeHub.listeners) {
                if (listener.isActive()) {
                    hasActiveListeners = true;
                    break;
                }
            }
        }
        if (hasActiveListeners) {
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    Tile tile = grid.tiles[i][j];
                    ObserverHub tileHub = ObserverHub.getInstance();
                    if (!tileHub.listeners.isEmpty()) {
                        for (TileListener listener : tileHub.listeners) {
                            if (listener.isActive()) {
                                listener.onTileReady(tile);
                            }
                        }
                    }
                }
            }
        }

        // bits 16-17 of a cell: wall to the right (1) and below (2)
        WallMap walls = gameBoard.fillMap;
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 8; j++) {
                walls.rightWalls[i][j] = ((LevelLoader.instance.tiles[i][j] & 0x30000) >> 16 & 1) != 0;
            }
        }
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 8; j++) {
                walls.bottomWalls[j][i] = ((LevelLoader.instance.tiles[j][i] & 0x30000) >> 16 & 2) != 0;
            }
        }

        gameBoard.hud.showHint();
    }

    @Override
    public void restartLevel() {
        tutorialActive = false;
        super.restartLevel();
    }

    @Override
    public void initLevelState(boolean keepLevelEndPhase) {
        GameStateHolder.timeUp = false;
        GameStateHolder.paused = false;
        GameStateHolder.gameOver = false;
        GameStateHolder.hintsEnabled = false;
        GameStateHolder.soundEnabled =false;
        GameStateHolder.lives = 0;

        GameStateHolder.speedScale = GameStateHolder.movesLeft = LevelLoader.instance.goalValue;

        GameStateHolder.flagGoals.clear();
        GameStateHolder.specialGoals.clear();
        GameStateHolder.layerGoals.clear();
        GameStateHolder.typeGoals.clear();

        GameStateHolder.flagGoalsLeft.clear();
        GameStateHolder.specialGoalsLeft.clear();
        GameStateHolder.layerGoalsLeft.clear();
        GameStateHolder.typeGoalsLeft.clear();

        GameStateHolder.flagGoals.putAll(LevelLoader.instance.flagGoalsView);
        GameStateHolder.specialGoals.putAll(LevelLoader.instance.specialGoalsView);
        GameStateHolder.layerGoals.putAll(LevelLoader.instance.layerGoalsView);
        GameStateHolder.typeGoals.putAll(LevelLoader.instance.typeGoalsView);

        GameStateHolder.flagGoalsLeft.putAll(GameStateHolder.flagGoals);
        GameStateHolder.specialGoalsLeft.putAll(GameStateHolder.specialGoals);
        GameStateHolder.layerGoalsLeft.putAll(GameStateHolder.layerGoals);
        GameStateHolder.typeGoalsLeft.putAll(GameStateHolder.typeGoals);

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

        SoundManager.executor.execute(PlaySoundTask.INSTANCE);
    }

    public abstract void finishLevel();
}
