/*
 * Models one cell of a board grid whose neighbor checks assume 8 columns and 8 rows, as a scene2d
 * actor holding a gem, an obstacle state code, cover layers and link-shape bits. Hits come in
 * through notifyNeighbors/queueUpdate, applyDamage, refresh, reset and markDirty, which store the
 * hitting gem's type and color and then either resolve at once or record deferred work in
 * needsUpdate/delay or pendingDelays. Each act call drains that work: delayed requests become
 * scheduled actions, and immediate ones run applyState, decrementConnection or resolve. The
 * per-frame fields are then reset, so only requests made since the previous act are seen. act also
 * breaks a linked group of tiles once every member is clear, collecting their gems and flying the
 * link image to the goals panel, while draw and drawState render obstacles, cover layers, the
 * layer-break flash and a short highlight.
 */
package app.board.tile;

import app.game.Dimensions;
import app.assets.SoundManager;
import app.ingame.hud.GameBoard;
import game.board.action.ClearTileAction;
import game.board.action.ResetTileAction;
import app.game.board.effect.Debris;
import app.game.effects.EffectSpawner;
import app.game.tasks.SetOriginRunner;
import app.game.tasks.CellChangedRunner;
import app.game.tasks.SetDyingRunner;
import app.match.board.BoardState;
import game.gem.actor.GemUtil;
import game.gem.actor.Gem;
import app.match.rules.MoveRuleRegistry;
import game.board.tracking.ListenerRegistry;
import game.scoring.ScoringManager;
import app.effects.ActorRenderer;
import app.effects.IdPool;
import app.game.hud.panel.HudPanel;
import app.game.hud.panel.TargetItem;
import app.game.hud.panel.GoalsPanel;
import app.game.boot.GameHelper;
import c.g.scene.RotationSpringAction;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;

import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.LinkedList;

public class Tile extends Actor {
	public final Board board;
	public final int column;
	public final int row;
	/**
	 * Kept in step with Gem.cell by setPiece, so a gem and its tile always point at each other.
	 */
	public Gem piece;
	// bits 0-1: remaining cover layers, bits 2-6: link shape
	public int connections;
	/**
	 * With hitColor, the type and color of the gem that last hit this tile; a null hit stores 31
	 * and 7, and resolve and act put that back after handling a hit.
	 */
	public int hitType;
	public int hitColor;
	/**
	 * Bit mask set by addFlag; bit 1, set by moveIn, makes both isMovable and isFree return false.
	 */
	public int flags;
	/**
	 * Obstacle code; 0 means no obstacle, so applyState does nothing and drawState draws nothing.
	 */
	public int state;
	/**
	 * Chosen by setState; a TapListener behavior takes over hits in applyState and
	 * decrementConnection, and a Renderable one draws through drawBack and drawFront.
	 */
	public Effect behavior;

	/**
	 * count is how many layer-break frames are still to show; draw steps it down until it equals
	 * the current layer count, waiting 0.36 s between steps or 0.18 s for the last one, and
	 * interval 0 means no flash is running.
	 */
	public class FlashState {
		public int count;
		public float timer;
		public float interval;
	}

	public final FlashState flash = new FlashState();

	/**
	 * Filled by prepareLink and read in act when the group breaks, to build the flying link image.
	 */
	public class LinkState {
		public int kind;
		public float x;
		public float y;
		public float width;
		public float height;
		public float rotation;
		public TextureRegion region;
		public boolean enabled = false;
	}

	public Tile.LinkState link = new LinkState();
	/**
	 * Delays queued by queueUpdate; act drains them only when needsUpdate is false, then clears
	 * the list every frame.
	 */
	public LinkedList<Float> pendingDelays = new LinkedList<>();
	public boolean selectable = true;
	public boolean needsUpdate;
	/**
	 * 100 works as a no-request sentinel, so Math.min in applyDamage and markDirty keeps the
	 * earliest delay asked for.
	 */
	public float delay = 100.0f;
	/**
	 * Starts at 100 so the highlight in draw, shown only while elapsed is at most 0.3, stays off;
	 * act adds frame time to it.
	 */
	public float elapsed = 100.0f;
	/**
	 * Runs from 0 to 1 over 0.5 s, and drawState uses its value as the ice alpha only while the
	 * action is attached to this tile.
	 */
	public final FloatAction indicator;
	public IdPool flagHolds;
	/**
	 * Tiles sharing one link; act walks it only on the link origin tile, where it must not be
	 * null.
	 */
	public LinkedList<Tile> group;

	/**
	 * Returns null at column 0 instead of asking the board for an invalid cell.
	 */
	public Tile getLeft() {
		return this.column - 1 >= 0 ? this.board.tileAt(this.column - 1, this.row) : null;
	}

	public Tile(Board board, int col, int row) {
		this.board = board;
		this.column = col;
		this.row = row;
		this.setBounds(Board.columnX(col), Board.rowY(row), Board.cellSize, Board.cellSize);
		this.indicator = new FloatAction(0.0F, 1.0F);
		this.indicator.setDuration(0.5F);
		this.flagHolds = new IdPool();
	}

	/**
	 * Clears the hit first, so the damage applied carries the null-hit type 31 and color 7.
	 */
	public void reset(float duration) {
		this.setHitBy(null);
		this.applyDamage(duration, this.hitColor, this.hitType);
	}

	public boolean isIdleState() {
		return this.state == 0 || this.state == 1 || this.state == 2;
	}

	/**
	 * Returns false for the listed states; 0, 15 and 17 to 23 allow a swap.
	 */
	public boolean allowsSwap() {
		switch (this.state) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 16:
			case 24:
			case 25:
			case 26:
			case 27:
				return false;
			default:
				return true;
		}
	}

	/**
	 * Moving a gem from tile A to tile B detaches B's old gem, empties A, and links the gem to B;
	 * passing the current piece does nothing.
	 */
	public void setPiece(Gem newPiece) {
		if (this.piece != newPiece) {
			if (this.piece != null) {
				this.piece.cell = null;
			}

			if (newPiece != null && newPiece.cell != null) {
				newPiece.cell.piece = null;
			}

			this.piece = newPiece;
			if (newPiece != null) {
				newPiece.cell = this;
			}
		}

	}

	/**
	 * isMovable also needs selectable; unlike isFree, states 1 and 7 count as movable here.
	 */
	public boolean isMovable() {
		if (this.selectable && !this.hasFlag(1)) {
			switch (this.state) {
				case 3:
				case 4:
				case 5:
				case 6:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 16:
				case 17:
				case 19:
				case 21:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
					return false;
				case 7:
				case 15:
				case 18:
				case 20:
				case 22:
				default:
					return true;
			}
		} else {
			return false;
		}
	}

	public Tile getRightTile() {
		return this.column + 1 < 8 ? this.board.tileAt(this.column + 1, this.row) : null;
	}

	public final void setHitBy(Gem piece) {
		if (piece == null) {
			this.hitType = 31;
			this.hitColor = 7;
		} else {
			this.hitType = piece.type;
			this.hitColor = piece.color;
		}

	}

	/**
	 * Flag bit 1 is set at once and blocks moves; after the delay a TileStateUpdater runs with the
	 * id taken from flagHolds.
	 */
	public void moveIn(float delay) {
		this.addFlag(1);
		int effectId = this.flagHolds.obtain();
		this.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new TileStateUpdater(this, effectId))));
	}

	public void moveWithDelay(float delay, boolean force) {
		this.addFlag(force ? 2 : 4);
		this.moveIn(delay);
	}

	public final void addFlag(int flag) {
		this.flags |= flag;
	}

	// Computes the position, size and sprite of the link overlay from the link shape bits.
	public void prepareLink(Tile target) {
		// dir is bits 2-6 of connections; a value other than 4, 8, 12 or 16 keeps the previous
		// kind and leaves the sizes at one cell.
		this.link.enabled = true;
		Tile source = this;
		int dir = (this.connections & 124) >> 2;
		float w = Dimensions.cellSize;
		float length = w;
		float scale = 1.0F;
		float x = 0.0F;
		float y = 0.0F;
		if (dir == 4) {
			this.link.kind = 1;
		} else if (dir == 8) {
			this.link.kind = 4;
			length = 2.0F * w;
			y = w - length * 1.0F;
		} else if (dir == 12) {
			this.link.kind = 2;
			this.link.rotation = target.row != source.row ? 0.0F : 90.0F;
			scale = 2.0F;
			if (target.row != source.row) {
				y = w - w * 2.0F;
			} else {
				x = w * 2.0F;
			}
		} else if (dir == 16) {
			this.link.kind = 6;
			scale = 0.6666667F;
			length = 3.0F * w;
			this.link.rotation = target.row != source.row ? 0.0F : -90.0F;
			if (target.row == source.row) {
				y = w;
			}
		}

		this.link.region = BoardTextures.underObjectSpriteFor(this.link.kind);
		this.link.x = source.getX() + x;
		this.link.y = source.getY() + y;
		this.link.width = length;
		this.link.height = length * scale;
	}

	/**
	 * Every call replaces behavior, so states without a behavior class drop any previous behavior
	 * object.
	 */
	public void setState(int newState) {
		this.state = newState;
		switch (newState) {
			case 16:
				this.behavior = new ShakeEffect(this);
				break;
			case 17:
			case 19:
			case 21:
			case 23:
				this.behavior = new BookShelfEffect(this);
				break;
			case 24:
			case 25:
			case 26:
			case 27:
				this.behavior = new BarrelEffect(this);
				break;
			case 18:
			case 20:
			case 22:
			default:
				this.behavior = null;
		}

	}

	@Override
	public void act(float d) {
		// A pending delay above 0 is turned into a scheduled ClearTileAction; only a delay of 0
		// acts now, where an obstacle is peeled before any cover layer is.
		if (this.needsUpdate) {
			if (this.delay > 0.0f) {
				this.addAction(Actions.delay(this.delay, Actions.action(ClearTileAction.class)));
			} else {
				if (this.state != 0) {
					this.applyState();
				} else if (this.connections != 0) {
					this.decrementConnection();
				}

				this.setHitBy(null);
			}
		} else if (this.pendingDelays.size() > 0) {
			while (this.pendingDelays.size() > 0) {
				float pendingDelay = this.pendingDelays.pop();
				if (pendingDelay > 0.0f) {
					this.addAction(Actions.delay(pendingDelay, Actions.action(ResetTileAction.class)));
				} else {
					this.resolve();
				}
			}
		}

		// Resets the per-frame requests so the next frame starts clean.
		this.needsUpdate = false;
		this.delay = 100.0f;
		this.pendingDelays.clear();
		this.elapsed += d;
		super.act(d);
		// The link can break only on its origin tile, while the board is not dimmed, and once this
		// tile has no cover, no running flash and no obstacle.
		if (GameHelper.isTileOrigin(this.connections) && !this.board.game.isDimmed()) {
			boolean settled = (this.connections & 3) == 0 && this.flash.interval == 0.0f;
			boolean idle = this.state == 0;
			if (settled && idle) {
				// the link only breaks once every tile of the group is uncovered, idle and complete
				boolean groupReady = true;
				for (Tile tile : this.group) {
					if (!((tile.connections & 3) == 0 && tile.flash.interval == 0.0F && tile.state == 0
							&& GameHelper.isLinkComplete(tile.connections))) {
						groupReady = false;
						break;
					}
				}

				if (groupReady) {
					this.link.enabled = false;
					for (Tile tile : this.group) {
						// Link bits are cleared only on tiles whose link is complete; the sound
						// and the clear event with code 16 fire only for a tile that was the
						// origin.
						int previousConnections = tile.connections;
						if (GameHelper.isLinkComplete(previousConnections)) {
							tile.connections &= -125;
						}

						if (previousConnections != tile.connections && GameHelper.isTileOrigin(previousConnections)) {
							SoundManager.playSound(45);
							ListenerRegistry.getActive().onCellCleared(tile, 16, 0);
						}
					}

					// The link data is copied to locals before building the image that flies to
					// the goals panel.
					LinkedList<Tile> tilesBlock = this.group;
					Tile.LinkState linkdata = this.link;
					int linkType = linkdata.kind;
					float linkX = linkdata.x;
					float linkY = linkdata.y;
					float linkW = linkdata.width;
					float linkH = linkdata.height;
					float linkRot = linkdata.rotation;
					if (!GameBoard.instance.isDimmed()) {
						Image image = new Image(BoardTextures.underObjectSpriteFor(linkType));
						image.setPosition(linkX, linkY);
						image.setSize(linkW, linkH);
						image.setOrigin(Align.center);
						image.setRotation(linkRot);
						// Rotated links of kind 2 and 6 are shifted so the rotated image lines up
						// with the cells it covered.
						if (linkRot != 0.0F && linkType == 2) {
							image.moveBy(Dimensions.cellSize / 2.0F + -linkH, -Dimensions.cellSize / 2.0F);
						} else if (linkRot != 0.0F && linkType == 6) {
							image.moveBy(-Dimensions.cellSize / 2.0F, -linkH - Dimensions.cellSize / 2.0F);
						}

						// Each tile in the group is blocked by moveIn(0.2). Gems in its column
						// from row 0 up to its row are collected if releaseRefs is 0 and their
						// center lies inside the tile's vertical span; each one cascades or
						// shrinks, fades and is marked dying, and awards 20 points.
						for (Tile blockTile : tilesBlock) {
							int blockColumn = blockTile.column;
							GameBoard game = blockTile.board.game;
							blockTile.moveIn(0.2F);

							for (int i = 0; i <= blockTile.row; ++i) {
								Gem gem = game.getTile(blockColumn, i).piece;
								if (gem != null
										&& gem.releaseRefs == 0
										&& gem.getCenterY() >= blockTile.getY()
										&& gem.getCenterY() <= blockTile.getTop()) {
									if (EffectSpawner.canCollectMultiple(gem)) {
										EffectSpawner.playCascadeSequence(null, gem);
									} else {
										Interpolation interpolation = Interpolation.pow3Out;
										gem.addAction(Actions.scaleTo(0.0F, 0.0F, 0.2F, interpolation));
										gem.addAction(Actions.sequence(
												Actions.parallel(Actions.scaleTo(1.15F, 1.15F, 0.04F, interpolation),
														Actions.delay(0.04F, Actions.scaleTo(0.382F, 0.382F,
																BoardState.scaleDuration, Interpolation.pow3In)),
														Actions.delay(BoardState.fadeDelay,
																Actions.alpha(0.0F, BoardState.fadeDuration,
																		interpolation))),
												Actions.run(new SetDyingRunner(gem))));
										gem.explodeNow(null);
									}

									ScoringManager.awardMovePoints(gem, 20);
								}
							}
						}

						// The goal icon's position is found by adding the offsets of the upper
						// panel, the targets panel and the item, then subtracting half the image
						// size, so the image ends up centered on the icon.
						HudPanel upper = (HudPanel) GamePlayScreen.instance.panelLayout.children.get("UPPER_PANEL");
						GoalsPanel targetsPanel = (GoalsPanel) upper.children.get("TARGETS");
						TargetItem item = targetsPanel.cellItems.get(16);
						Actor actor = item.icon;
						float startX = upper.getX() + targetsPanel.getX() + item.getX() + actor.getX(Align.center)
								- image.getWidth() / 2.0F;
						float startY = upper.getY() + targetsPanel.getY() + item.getY() + actor.getY(Align.center)
								- image.getHeight() / 2.0F;
						// Half the distance from the image center to the board center; for a board
						// 480 wide and an image centered at x 100, endX = (240 - 100) / 2 = 70.
						float endX = (GameBoard.instance.getWidth() / 2.0F - image.getX(Align.center)) / 2.0F;
						float endY = (GameBoard.instance.getHeight() / 2.0F - image.getY(Align.center)) / 2.0F;
						GamePlayScreen.instance.addToLane(image, 3);
						// The image moves halfway toward the board center while it straightens and
						// grows to 1.2, swings on a spring, flies to the goal icon while shrinking
						// to 0, and then reports cell change 16.
						Action[] steps = new Action[5];
						Interpolation interpolation = Interpolation.pow3Out;
						RotateToAction firstStep = Actions.action(RotateToAction.class);
						firstStep.setRotation(0.0F);
						firstStep.setDuration(0.3F);
						firstStep.setInterpolation(interpolation);
						steps[0] = Actions.parallel(firstStep, Actions.scaleTo(1.2F, 1.2F, 0.3F, interpolation),
								Actions.moveBy(endX, endY, 0.4F, interpolation));
						steps[1] = Actions.run(new SetOriginRunner(image));
						RotationSpringAction swing = Actions.action(RotationSpringAction.class);
						swing.duration = 1.0F;
						swing.velocity = -10.0F;
						swing.startRotation = 0.0F;
						steps[2] = swing;
						steps[3] = Actions.parallel(Actions.moveTo(startX, startY, 0.6F, interpolation),
								Actions.sequence(Actions.scaleTo(1.1F, 1.1F, 0.2F, interpolation),
										Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.pow3In)));
						steps[4] = Actions.run(new CellChangedRunner(16));
						image.addAction(Actions.sequence(steps));
					}
				}
			}
		}

		// The behavior updates after the link logic, every frame.
		if (this.behavior != null) {
			this.behavior.update(d);
		}

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Starts a step when more frames are owed than layers remain. With count 2 and one layer
		// left, count becomes 1 and interval 0.36; once the timer passes 0.36, count equals the
		// layer count, so the timer and interval go back to 0.
		if (this.flash.count > (this.connections & 3) >> 0 && this.flash.interval == 0.0F) {
			--this.flash.count;
			this.flash.interval = this.flash.count > 0 ? 0.36F : 0.18F;
		}

		if (this.flash.interval != 0.0F) {
			this.flash.timer += Gdx.graphics.getDeltaTime();
			while (this.flash.timer > this.flash.interval) {
				if (this.flash.count > (this.connections & 3) >> 0) {
					--this.flash.count;
					this.flash.timer -= this.flash.interval;
					this.flash.interval = this.flash.count > 0 ? 0.36F : 0.18F;
				} else {
					this.flash.timer = 0.0F;
					this.flash.interval = 0.0F;
				}
			}
		}

		// While a flash runs, it draws the frame for the current count and holds elapsed at 100 so
		// the highlight cannot show; otherwise remaining layers use the sprite at index layers -
		// 1.
		if (this.flash.interval != 0.0F) {
			this.drawRegion(batch,
					(TextureRegion) BoardTextures.layerBreakAnimations[this.flash.count]
							.getKeyFrame(this.flash.timer));
			this.elapsed = 100.0F;
		} else if ((this.connections & 3) > 0) {
			this.drawRegion(batch,
					BoardTextures.layerSprites[(this.connections & 3) - 1]);
		} else {
			if (this.elapsed <= 0.3F) {
				ActorRenderer.releaseAlpha(batch);
				// The alpha follows half a sine wave: 0 at elapsed 0, 0.7 at 0.15 s, back to 0 at
				// 0.3 s.
				float alpha = (float) (Math.sin(this.elapsed * Math.PI / 0.3F) * 0.7F);
				((SpriteBatch) batch).setColor(1.0F, 1.0F, 1.0F, alpha);
				this.drawRegion(batch, BoardTextures.highlightSprite);
				ActorRenderer.popAlpha(batch);
			}

			// The behavior's front layer is drawn only when the tile has no cover and no flash.
			if (this.behavior != null && this.behavior instanceof Renderable) {
				((Renderable) this.behavior).drawFront(batch, parentAlpha);
			}
		}

	}

	public Tile getUp() {
		return this.row + 1 < 8 ? this.board.tileAt(this.column, this.row + 1) : null;
	}

	/**
	 * Forwards the same delay and gem to each orthogonal neighbor, skipping the ones off the
	 * board.
	 */
	public void notifyNeighbors(float delay, Gem piece) {
		if (this.column > 0) {
			this.board.tileAt(this.column - 1, this.row).queueUpdate(delay, piece);
		}

		if (this.column + 1 < 8) {
			this.board.tileAt(this.column + 1, this.row).queueUpdate(delay, piece);
		}

		if (this.row > 0) {
			this.board.tileAt(this.column, this.row - 1).queueUpdate(delay, piece);
		}

		if (this.row + 1 < 8) {
			this.board.tileAt(this.column, this.row + 1).queueUpdate(delay, piece);
		}

	}

	public final void queueUpdate(float delay, Gem piece) {
		this.setHitBy(piece);
		// Reacts only if the tile responds to neighbors itself, or holds a gem with no obstacle
		// that can match the hit color.
		boolean needsUpdate = GameHelper.reactsToNeighbors(this)
				|| this.state == 0 && this.piece != null && this.piece.canMatchWith(this.hitColor);
		if (needsUpdate) {
			if (this.state == 2) {
				this.board.game.idleWatcher.skipNextShuffle = true;
			}

			// A matching gem resolves at once whatever the delay; other reactions resolve at once
			// only when the delay is 0, and otherwise wait in pendingDelays.
			boolean matchesPiece = !GameHelper.reactsToNeighbors(this)
					&& this.state == 0 && this.piece != null && this.piece.canMatchWith(this.hitColor);
			if (!matchesPiece && delay != 0.0F) {
				this.pendingDelays.addLast(delay);
			} else {
				this.resolve();
			}
		}

	}

	public Tile getDown() {
		return this.row - 1 >= 0 ? this.board.tileAt(this.column, this.row - 1) : null;
	}

	/**
	 * State 6 reacts only to special gem types, but any cover or link bits mark the tile anyway.
	 * With calls using 0.3 and then 0.1, delay ends at 0.1.
	 */
	public void applyDamage(float delay, int color, int type) {
		this.hitType = type;
		this.hitColor = color;
		boolean needsUpdate = this.state != 0;
		if (needsUpdate && this.state == 6) {
			needsUpdate = GemUtil.isSpecialType(type);
		}

		if (needsUpdate || this.connections != 0) {
			this.needsUpdate = true;
			this.delay = Math.min(this.delay, delay);
			if (this.state == 2) {
				this.board.game.idleWatcher.skipNextShuffle = true;
			}
		}

	}

	public void refresh(float delay, Gem piece) {
		this.setHitBy(piece);
		this.applyDamage(delay, this.hitColor, this.hitType);
	}

	/**
	 * Every bit in the mask must be set, not just one of them.
	 */
	public final boolean hasFlag(int flag) {
		return (this.flags & flag) == flag;
	}

	/**
	 * Sets hitColor 7 like a null hit, but keeps the current hitType.
	 */
	public void markDirty(float delay) {
		if (this.state != 0 || this.connections != 0) {
			this.needsUpdate = true;
			this.hitColor = 7;
			this.delay = Math.min(this.delay, delay);
		}

	}

	public final void decrementConnection() {
		if (this.behavior != null && this.behavior instanceof TapListener) {
			((TapListener) this.behavior).onTap(this.hitType, this.hitColor);
		} else {
			if ((this.connections & 3) != 0) {
				// Masking with -4 (~3) keeps the link bits and lowers only the layer count, for
				// example from 2 to 1; the change event fires when it reaches 0.
				this.connections = this.connections & -4 | (this.connections & 3) - 1;
				SoundManager.playSound(42);
				if ((this.connections & 3) == 0) {
					ListenerRegistry.getActive().onCellChanged(this, 1, 0, true);
				}
			}

		}
	}

	public final void applyState() {
		if (this.behavior != null && this.behavior instanceof TapListener) {
			((TapListener) this.behavior).onTap(this.hitType, this.hitColor);
		} else {
			int oldState = this.state;
			if (oldState == 0) {
				return;
			}

			// Number of debris pieces, since the loop runs while --i >= 0: 10 by default, 4 when a
			// layered box drops one level (5 to 4 or 4 to 3).
			int i = 10;
			Array pool;
			switch (oldState) {
				case 1:
					this.state = 0;
					pool = BoardTextures.chainPool;
					SoundManager.playSound(72);
					break;
				case 2:
					this.state = 0;
					pool = BoardTextures.icePool;
					SoundManager.playSound(73);
					break;
				case 3:
					this.state = 0;
					pool = BoardTextures.boxPool;
					SoundManager.playSound(75);
					break;
				case 4:
					this.state = 3;
					pool = BoardTextures.boxPool;
					SoundManager.playSound(75);
					i = 4;
					break;
				case 5:
					this.state = 4;
					pool = BoardTextures.boxPool;
					SoundManager.playSound(75);
					i = 4;
					break;
				case 6:
					this.state = 0;
					pool = BoardTextures.chestPool;
					SoundManager.playSound(76);
					break;
				case 7:
					this.state = 0;
					pool = BoardTextures.metalBarsPool;
					SoundManager.playSound(72);
					break;
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
					// States 8 to 14 pick their debris pool from coloredBoxPools by offset, so
					// index 0 to 6.
					pool = BoardTextures.coloredBoxPools[oldState - 8];
					this.state = 0;
					SoundManager.playSound(75);
					break;
				default:
					// Unknown states return with no event, no debris and no score.
					return;
			}

			if (this.state != oldState) {
				ListenerRegistry.getActive().onCellMerged(this, oldState, this.state, true);
			}

			while (--i >= 0) {
				TextureRegion region = (TextureRegion) pool.random();
				// Debris starts at a random point 12 to 48 units inside the cell's lower-left
				// corner.
				Debris.spawnRandom(region, MathUtils.random(12.0F, 48.0F) + this.getX(),
						MathUtils.random(12.0F, 48.0F) + this.getY());
			}

			// Each peeled obstacle level scores 50.
			ScoringManager.addScore(50);
		}
	}

	@Override
	public String toString() {
		return "(" + this.column + "," + this.row + ")";
	}

	/**
	 * A tile that reacts to neighbors peels its obstacle; otherwise an idle tile's matching gem is
	 * destroyed and one cover layer is removed.
	 */
	public void resolve() {
		if (GameHelper.reactsToNeighbors(this)) {
			this.applyState();
		} else if (this.state == 0 && this.piece != null && this.piece.canMatchWith(this.hitColor)) {
			Gem p = this.piece;
			int type = this.hitType;
			int color = this.hitColor;
			int pieceType = p.type;
			boolean flag;
			// Types 10 and 17 to 20 always take the hit; other types need their move rule to allow
			// direction 7.
			if (pieceType != 10) {
				switch (pieceType) {
					case 17:
					case 18:
					case 19:
					case 20:
						flag = true;
						break;
					default:
						flag = MoveRuleRegistry.ruleFor(p).allowsDirection(p, 7);
						break;
				}
			} else {
				flag = true;
			}

			if (flag) {
				// A locked gem is not marked dying, but it still explodes or gets effect 20.
				if (!GemUtil.isLockedGem(p)) {
					p.setDying(true);
					p.addDisappear(0.25F);
				}

				if (!GemUtil.canExplode(p)) {
					p.addEffect(0.25F, 20);
				} else {
					p.explode(0.25F, color, type, null);
				}
			}

			this.decrementConnection();
		}

		// The hit is cleared even when nothing reacted.
		this.setHitBy(null);
	}

	public void drawState(Batch batch, float parentAlpha) {
		switch (this.state) {
			case 0:
				break;
			case 1:
				this.drawRegion(batch, BoardTextures.chainSprite);
				break;
			case 2:
				// The ice fades with the indicator only while that action runs on this tile;
				// otherwise it draws at the batch's current color.
				if (this.indicator.getActor() == this) {
					ActorRenderer.releaseAlpha(batch);
					((SpriteBatch) batch).setColor(1.0F, 1.0F, 1.0F, this.indicator.getValue());
				}

				this.drawRegion(batch, BoardTextures.iceSprite);
				if (this.indicator.getActor() == this) {
					ActorRenderer.popAlpha(batch);
				}
				break;
			case 3:
				this.drawRegion(batch, BoardTextures.boxSprite);
				break;
			case 4:
				this.drawRegion(batch, BoardTextures.box2Sprite);
				break;
			case 5:
				this.drawRegion(batch, BoardTextures.box3Sprite);
				break;
			case 6:
				this.drawRegion(batch, BoardTextures.chestSprite);
				break;
			case 7:
				this.drawRegion(batch, BoardTextures.metalBarsSprite);
				break;
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				this.drawRegion(batch, BoardTextures.coloredBoxSprites[this.state - 8]);
				break;
			// States above 14 have no fixed sprite and are drawn through the behavior's back layer
			// when it is Renderable.
			default:
				if (this.behavior != null && this.behavior instanceof Renderable) {
					((Renderable) this.behavior).drawBack(batch, parentAlpha);
				}
		}

	}

	/**
	 * Assumes the batch is a SpriteBatch and draws a square one cell wide at the tile's position.
	 */
	public void drawRegion(Batch batch, TextureRegion region) {
		((SpriteBatch) batch).draw(region, this.getX(), this.getY(), Dimensions.cellSize, Dimensions.cellSize);
	}

	/**
	 * Unlike isMovable, this ignores selectable, and states 1 and 7 count as not free while state
	 * 2 counts as free.
	 */
	public boolean isFree() {
		if (!this.hasFlag(1)) {
			switch (this.state) {
				case 1:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 16:
				case 17:
				case 19:
				case 21:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
					return false;
				case 15:
				case 18:
				case 20:
				case 22:
				default:
					return true;
			}
		} else {
			return false;
		}
	}
}
