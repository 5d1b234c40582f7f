/*
 * Static helpers for the game: bit-field edits on packed cell ints, screen-scale and
 * resolution-suffix maths, asset start-up, click-listener wiring and a purchase-signature check.
 * The packed int keeps flags in bits 0-6, cell kind in bits 8-15, piece state in bits 18-20 and
 * piece type in bits 21-25. Each with* method rewrites one field and returns the new int without
 * touching anything else. loadAssets and initResources request the same atlases from GameContext,
 * and initResources writes static texture, animation, particle-pool and sound tables on other
 * classes.
 */
package app.game.boot;

import android.text.TextUtils;
import android.util.Base64;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import app.game.GameContext;
import app.game.layout.AlternatePanelLayout;
import app.game.layout.ClassicPanelLayout;
import game.ui.feedback.ButtonAnalyticsListener;
import game.ui.feedback.PressShrinkListener;
import game.ui.feedback.SoundClickListener;
import game.ui.listeners.CallbackClickListener;
import game.ui.listeners.RunnableClickListener;
import app.effects.ScaledRegion;
import app.board.tile.GridBorderActor;
import app.board.tile.Tile;
import app.board.tile.BoardTextures;
import app.effects.textures.EffectTextures;
import app.game.board.effect.SpriteHolder;
import app.game.effects.EffectSpawner;
import app.game.feedback.PraiseTexts;
import app.match.board.Textures;
import app.assets.SoundManager;
import app.ingame.hud.GameBoard;
import game.gem.actor.GemUtil;
import app.level.loader.LevelLoader;
import app.match.board.ModeType;

import com.android.billingclient.util.BillingHelper;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Align;
import com.zentafen.three.game.screens.GamePlayScreen;
import com.zentafen.three.game.screens.NewArcadeGamePlayScreen;
import com.zentafen.three.game.screens.NewTimeGamePlayScreen;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

/**
 * Holds no instance state; every member is static.
 */
public class GameHelper {
   // Bits 18-20 of the packed value hold the piece state.
   public static int withPieceState(int value, int type, int state) {
      // By precedence this is (type set, then bits 18-20 cleared) OR state << 18. state is not
      // masked, so only 0-7 stays inside its field. Example: withPieceState(0, 30, 7) gives 30 <<
      // 21 = 0x3C00000, OR 7 << 18 = 0x1C0000, result 0x3DC0000.
      return withPieceType(value, type) & ~0x1c0000 | state << 18;
   }

   /**
    * Displacement under constant acceleration, s = v*t + a*t*t/2, in whatever units the inputs
    * use. Example: v 2, a 4, t 3 gives 6 + 18 = 24.
    */
   public static float distanceAfter(float velocity, float acceleration, float time) {
      return velocity * time + 0.5F * acceleration * time * time;
   }

   /**
    * The result is 1 to 3, never 0. The thresholds come from LevelLoader.instance, so they must
    * hold the current level's values. Example with starTwo 1000 and starThree 2000: a score of
    * 2500 gives 3, 1500 gives 2 and 0 gives 1.
    */
   public static int getStarCount(int score) {
      LevelLoader loader = LevelLoader.instance;
      return score >= loader.starThree ? 3 : (score >= loader.starTwo ? 2 : 1);
   }

   /**
    * Fits a 480x800 design area to the screen, since 1.6666666 is 800/480. Taller screens scale by
    * width/480 and wider ones by height/800. Example: 1080x1920 (ratio 1.78) gives 1080/480 =
    * 2.25, while 1200x1600 (ratio 1.33) gives 1600/800 = 2. Gdx.graphics is cast to
    * AndroidGraphics, so this needs the Android backend.
    */
   public static float getGameScale() {
      Graphics graphics = Gdx.graphics;
      float ratio = (float) ((AndroidGraphics) graphics).getHeight() / ((AndroidGraphics) graphics).getWidth();
      float size;
      float reference;
      if (ratio >= 1.6666666F) {
         size = ((AndroidGraphics) graphics).getWidth();
         reference = 480.0F;
      } else {
         size = ((AndroidGraphics) graphics).getHeight();
         reference = 800.0F;
      }

      return size / reference;
   }

   public static float getScreenOffset() {
      float height = ((AndroidGraphics) Gdx.graphics).getHeight();
      float scale = getUiScale();
      // Half the spare screen height, converted to design units by dividing by the scale. Example:
      // 1080x1920 has scale 2.25, so (1920 - 1800) / 2 / 2.25 is about 26.7. When the ratio is
      // below 1.6666666 the scale is height/800, so the offset is 0.
      return (height - scale * 800.0F) / 2.0F / getUiScale();
   }

   // Bits 8-15 of the packed value hold the cell kind; some kinds also reset the piece.
   public static int withCellKind(int value, int kind) {
      // kind is not masked, so only 0-255 stays within bits 8-15. The listed kinds set keepPiece
      // to 0, which rewrites the piece to type 30, state 7; any other kind leaves bits 18-25 as
      // they were. Example: kind 3 on 0 gives 0x300, then 0x3DC0300 after the piece reset.
      int updated = value & ~0xff00 | kind << 8;
      int keepPiece;
      switch (kind) {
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
            keepPiece = 0;
            break;
         default:
            keepPiece = 1;
            break;
      }

      return keepPiece == 0 ? withPieceState(updated, 30, 7) : updated;
   }

   // Copies the non-zero flag groups (bits 0-1 and bits 2-6) into the low byte.
   public static int withLowFlags(int value, int flags) {
      // A group is written only when its bits in flags are non-zero, so flags can set a group but
      // never clear it. Example: value 0x1FF with flags 0x02 gives low 0xFE, leaves bits 2-6 as
      // they were, and returns 0x1FE.
      int low = value & 0xff;
      int firstGroup = flags & 3;
      if (firstGroup != 0) {
         low = low & ~3 | firstGroup >> 0 << 0;
      }

      int secondGroup = flags & 0x7c;
      // Bit 7 and everything above the low byte pass through unchanged.
      return value & ~0xff | (secondGroup != 0 ? low & ~0x7c | secondGroup >> 2 << 2 : low) << 0;
   }

   /**
    * Requests twelve atlases by name through GameContext.getAtlas, then builds the board-border
    * frame buffer. It sets linear filtering on the background and effect textures and replaces
    * GemUtil's panel layouts. The bordersReady flag means a repeated call builds no second frame
    * buffer, and disposeLayouts runs before the new pair of layouts is made.
    */
   public static void loadAssets() {
      String[] names = new String[]{"in_game", "in_game_bonus", "in_game_effects", "in_game_tutorial", "in_game_ui", "main_screen", "worlds_screen", "popups", "particles", "levels_screen", "common", "in_game_books"};
      int count = names.length;

      for(int index = 0; index < count; ++index) {
         String name = names[index];
         GameContext.getAtlas(name);
      }

      if (!GridBorderActor.bordersReady) {
         Pixmap.Format format = Pixmap.Format.RGBA8888;
         int size = (int) 480.0F;
         // Size 480 on both sides, with false meaning no depth buffer; the projection below maps
         // 0-480 on both axes onto it.
         GridBorderActor.frameBuffer = new FrameBuffer(format, size, size, false);
         GridBorderActor.bordersSprite = new TextureRegion();
         (GridBorderActor.projection = new Matrix4()).setToOrtho2D(0.0F, 0.0F, 480.0F, 480.0F);
         GridBorderActor.bordersReady = true;
      }

      GLTexture levelsBackground = GameContext.getAssetTexture("levels_bg.jpg");
      // Linear filtering blends neighbouring texels whenever these textures are drawn at a size
      // other than their own.
      Texture.TextureFilter linear = Texture.TextureFilter.Linear;
      levelsBackground.setFilter(linear, linear);
      GameContext.getAssetTexture("menu_bg.jpg").setFilter(linear, linear);
      GameContext.getAssetTexture("in_game_bg.jpg").setFilter(linear, linear);
      GameContext.loadTexture("target").setFilter(linear, linear);
      GameContext.loadTexture("trail").setFilter(linear, linear);
      GameContext.loadTexture("spark3").setFilter(linear, linear);
      // Only the constructor's effect is used; the instance is not kept.
      new GameBoard();
      GemUtil.disposeLayouts();
      GemUtil.classicLayout = new ClassicPanelLayout();
      GemUtil.alternateLayout = new AlternatePanelLayout();
   }

   // Fills the resource holders from the atlases loadAssets loaded, loads the particle pools, the label shader and the sounds.
   public static void initResources() {
      TextureAtlas inGame = GameContext.getAtlas("in_game");
      TextureAtlas bonus = GameContext.getAtlas("in_game_bonus");
      TextureAtlas effects = GameContext.getAtlas("in_game_effects");
      TextureAtlas ui = GameContext.getAtlas("in_game_ui");
      TextureAtlas particles = GameContext.getAtlas("particles");
      TextureAtlas books = GameContext.getAtlas("in_game_books");
      // GameHelper.atlas refers to the in_game atlas from here on.
      atlas = inGame;

      BoardTextures.cellSprite = inGame.findRegion("cell_back");
      BoardTextures.highlightSprite = inGame.findRegion("cell_highlight");
      for (int layer = 0; layer < 3; ++layer) {
         // findRegion with an index picks the atlas entry with that index. Layers 0-2 therefore
         // read entries 1-3 of the suffixed name, such as cell_x20 index 1. Break animations use
         // unsuffixed names, cell1_break to cell3_break.
         BoardTextures.layerSprites[layer] = inGame.findRegion(addResolutionSuffix("cell"), layer + 1);
         BoardTextures.layerBreakAnimations[layer] = animation(inGame, "cell" + (layer + 1) + "_break", Animation.PlayMode.NORMAL);
      }
      BoardTextures.underObjectSprites[0] = inGame.findRegion("under_object_s2");
      BoardTextures.underObjectSprites[1] = inGame.findRegion("under_object_s4");
      BoardTextures.underObjectSprites[2] = inGame.findRegion("under_object_s6");
      BoardTextures.chainSprite = inGame.findRegion(addResolutionSuffix("prop_chain"));
      BoardTextures.iceSprite = inGame.findRegion(addResolutionSuffix("prop_ice"));
      BoardTextures.boxSprite = inGame.findRegion(addResolutionSuffix("prop_box"));
      BoardTextures.box2Sprite = inGame.findRegion(addResolutionSuffix("prop_box2"));
      BoardTextures.box3Sprite = inGame.findRegion(addResolutionSuffix("prop_box3"));
      BoardTextures.chestSprite = inGame.findRegion(addResolutionSuffix("prop_chest"));
      BoardTextures.metalBarsSprite = inGame.findRegion(addResolutionSuffix("prop_metal_bars"));
      BoardTextures.goldBarsSprite = inGame.findRegion(addResolutionSuffix("gold_bars"));
      BoardTextures.chainPool = effects.findRegions("prop_chain_piece");
      BoardTextures.icePool = effects.findRegions("prop_ice_piece");
      BoardTextures.boxPool = effects.findRegions("prop_box_piece");
      BoardTextures.chestPool = effects.findRegions("prop_chest_piece");
      BoardTextures.metalBarsPool = effects.findRegions("prop_metal_bars_piece");
      BoardTextures.goldBarSprite = bonus.findRegion("gold_bar");
      barrelBackground = bonus.findRegion("barrel");
      barrelItem = bonus.findRegion("barrel_item");
      barrelFlyingItem = bonus.findRegion("barrel_item_flying");
      barrelShard = bonus.findRegion("barrel_shard");

      // Colors 0-6: colored box regions use the color as the atlas index, while piece frames carry
      // it in the name, such as prop_colored_box3_piece. coloredBoxIndex maps prop ids 8-14 onto
      // these same slots.
      for (int color = 0; color < 7; ++color) {
         BoardTextures.coloredBoxSprites[color] = inGame.findRegion(addResolutionSuffix("prop_colored_box"), color);
         BoardTextures.coloredBoxPools[color] = effects.findRegions("prop_colored_box" + color + "_piece");
         EffectTextures.gemFrames[color] = effects.findRegions("gem" + color + "_piece");
         EffectTextures.coloredBalloonFrames[color] = effects.findRegions("balloon" + color + "_piece");
      }
      EffectTextures.sparkFrames = effects.findRegions("spark_piece");
      EffectTextures.balloonFrames = effects.findRegions("balloon_piece");
      EffectTextures.shieldFrames = effects.findRegions("shield_piece");
      EffectTextures.doubleBalloonFrames = effects.findRegions("balloon_x2_piece");
      EffectTextures.shellFrames = effects.findRegions("shell_piece");
      EffectTextures.barrelFrames = effects.findRegions("barrel_piece");
      SpriteHolder.sprite = new TextureRegion(GameContext.loadTexture("spark3"));

      GemUtil.spinAnim = animation(inGame, "flame", Animation.PlayMode.LOOP);
      GemUtil.rotateAnim = animation(inGame, "light", Animation.PlayMode.LOOP);
      GemUtil.crackAnim = animation(inGame, "cracker_fuse", Animation.PlayMode.LOOP);
      GemUtil.highlightAnim = animation(inGame, "shell", Animation.PlayMode.NORMAL);
      GemUtil.coralAnim = animation(inGame, "coral_hit", Animation.PlayMode.NORMAL);
      GemUtil.verticalWallTexture = inGame.findRegion("wall_vertical");
      GemUtil.horizontalWallTexture = inGame.findRegion("wall_horizontal");

      EffectSpawner.crossBeamAnimation = animation(effects, "cross_beam", Animation.PlayMode.NORMAL);
      EffectSpawner.crossCenterAnimation = animation(effects, "cross_center", Animation.PlayMode.NORMAL);
      EffectSpawner.lineBeamAnimation = animation(effects, "line_beam", Animation.PlayMode.NORMAL);
      EffectSpawner.lineCenterAnimation = animation(effects, "line_center", Animation.PlayMode.NORMAL);
      EffectSpawner.rippleAnimation = animation(effects, "ripple", Animation.PlayMode.NORMAL);
      EffectSpawner.scoreDigits = effects.findRegions("score_digit");
      EffectSpawner.comboDigits = effects.findRegions("combo_digit");
      EffectSpawner.comboSprite = effects.findRegion("combo");
      EffectSpawner.goldBarsFlashSprite = bonus.findRegion("gold_bars_flash");
      // Four points on x = 240, the centre line of the 480-wide design area, running from y 120 to
      // y 600.
      EffectSpawner.pathPoints = new Vector2[]{new Vector2(240.0F, 120.0F), new Vector2(240.0F, 240.0F), new Vector2(240.0F, 480.0F), new Vector2(240.0F, 600.0F)};
      EffectSpawner.pathCurve = Interpolation.pow2Out;
      EffectSpawner.scaleInCurve = Interpolation.pow2In;
      EffectSpawner.shelfSprite = books.findRegion("shelf");
      EffectSpawner.shelfPieces = books.findRegions("shelf_piece");
      EffectSpawner.bookSprites = new TextureRegion[8];
      EffectSpawner.bookFallAnimations = new Animation[8];
      // Book types 0-7 fill the two 8-slot arrays made just above, so more types need both arrays
      // enlarged.
      for (int type = 0; type < 8; ++type) {
         EffectSpawner.bookSprites[type] = books.findRegion("book", type);
         EffectSpawner.bookFallAnimations[type] = animation(books, "book" + type + "_fall", Animation.PlayMode.NORMAL);
      }
      // Match sizes 3-5 map to slots 0-2 through size - 3; for example, match4_line goes to
      // frames[1].
      for (int size = 3; size <= 5; ++size) {
         Textures.frames[size - 3] = animation(effects, "match" + size + "_line", Animation.PlayMode.NORMAL);
      }
      // The loop runs over praiseWords, so textures must be at least as long as praiseWords or
      // this throws ArrayIndexOutOfBoundsException.
      for (int index = 0; index < PraiseTexts.praiseWords.length; ++index) {
         PraiseTexts.textures[index] = ui.findRegion(PraiseTexts.praiseWords[index]);
      }

      EffectSpawner.balloonX2Effects = particlePool("balloon_x2", particles);
      EffectSpawner.shellEffects = particlePool("shell", particles);
      EffectSpawner.goldBarsEffects = particlePool("gold_bars", particles);
      EffectSpawner.barrelItemEffects = particlePool("barrel_item", particles);
      EffectSpawner.barrelEffects = particlePool("barrel", particles);
      EffectSpawner.coralEffects = particlePool("coral", particles);
      EffectSpawner.coralCollectEffects = particlePool("coral_collect", particles);
      EffectSpawner.bookEffects = particlePool("book", particles);
      EffectSpawner.effectsActive = true;

      // createDefaultShader makes a new ShaderProgram owned by the caller, separate from any
      // batch's own shader.
      GameContext.instance.labelShader = SpriteBatch.createDefaultShader();

      // names is SoundManager's shared map itself, so a second call overwrites the same keys
      // instead of adding new ones.
      IntMap<String> names = SoundManager.soundNames;
      names.put(16, "click.mp3");
      names.put(18, "click_locked.mp3");
      names.put(32, "go.mp3");
      names.put(33, "goals_shown.mp3");
      names.put(34, "time_up.mp3");
      names.put(35, "level_complete.mp3");
      names.put(36, "no_matches.mp3");
      names.put(37, "no_moves.mp3");
      names.put(38, "level_end.mp3");
      names.put(40, "shuffle.mp3");
      names.put(42, "cell_layer.mp3");
      names.put(44, "bonus_trail.mp3");
      names.put(45, "link.mp3");
      names.put(48, "match.mp3");
      names.put(49, "bonus_score.mp3");
      names.put(50, "line_created.mp3");
      names.put(51, "flame_created.mp3");
      names.put(52, "hyper_created.mp3");
      names.put(53, "line_blast.mp3");
      names.put(54, "cross_blast.mp3");
      names.put(55, "hyper.mp3");
      names.put(56, "ripple.mp3");
      names.put(57, "time_bonus.mp3");
      names.put(58, "swap.mp3");
      names.put(64, "good.mp3");
      names.put(65, "perfect.mp3");
      names.put(66, "awesome.mp3");
      names.put(67, "spectacular.mp3");
      names.put(68, "unbelievable.mp3");
      names.put(72, "chain_break.mp3");
      names.put(73, "ice_break.mp3");
      names.put(74, "cell_shuffle.mp3");
      names.put(75, "box_break.mp3");
      names.put(76, "chest_break.mp3");
      names.put(77, "object_pop.mp3");
      names.put(78, "barrel_item.mp3");
      names.put(79, "burst.mp3");
      names.put(80, "book.mp3");
      names.put(81, "collect.mp3");
      names.put(82, "gold_bars.mp3");
      names.put(83, "shell_open.mp3");
      names.put(84, "shell_pop.mp3");
      names.put(87, "coral.mp3");
      names.put(88, "coral_collect.mp3");
      names.put(100, "star1.mp3");
      names.put(101, "star2.mp3");
      names.put(102, "star3.mp3");
      // A new map replaces the old one on each call. Each sound comes from
      // resourceLoader.getSound, so the resourceLoader set in GameBootstrap.run must exist by now.
      SoundManager.sounds = new IntMap<Sound>();
      for (IntMap.Entry<String> entry : names) {
         SoundManager.sounds.put(entry.key, GameContext.instance.resourceLoader.getSound(entry.value));
      }
   }

   private static Animation<TextureRegion> animation(TextureAtlas source, String name, Animation.PlayMode playMode) {
      // Every animation runs at 0.04 s per frame, which is 25 frames a second; a 10-frame set
      // lasts 0.4 s.
      return new Animation<TextureRegion>(0.04F, source.findRegions(name), playMode);
   }

   private static ParticleEffectPool particlePool(String name, TextureAtlas particles) {
      ParticleEffect effect = new ParticleEffect();
      // Loads particles/<name>.p with images from the particles atlas; for example, shell reads
      // particles/shell.p.
      effect.load(Gdx.files.internal("particles/" + name + ".p"), particles);
      // The pool starts with room for 1 effect and keeps at most 16 free ones.
      return new ParticleEffectPool(effect, 1, 16);
   }

   public static final int readInt(byte[] bytes) {
      // Big-endian: bytes[0] is the high byte and the only one whose sign is kept. Example: {0x01,
      // 0x02, 0x03, 0x04} gives 0x01020304, and {0xFF, 0, 0, 0} gives 0xFF000000, a negative int.
      // The array needs at least 4 bytes.
      return (int)((long)(bytes[0] << 24) | (long)((255 & bytes[1]) << 16) | (long)((255 & bytes[2]) << 8) | (long)(255 & bytes[3]));
   }

   public static GamePlayScreen createGameScreen(ModeType mode) {
      // Ordinal 1 builds a NewTimeGamePlayScreen and ordinal 2 a NewArcadeGamePlayScreen. Every
      // other mode returns null, so callers must check the result.
      int ordinal = mode.ordinal();
      if (ordinal != 1) {
         if (ordinal != 2) {
            return null;
         }
         return new NewArcadeGamePlayScreen();
      }
      return new NewTimeGamePlayScreen();
   }

   public static String getResolutionSuffix() {
      float scale = getUiScale();
      String suffix;
      // Example: scale 2.25 gives _x20, 1.6 gives _x15 and 1.0 gives _x10.
      if (scale >= 2.0F) {
         suffix = "_x20";
      } else if (scale >= 1.5F) {
         suffix = "_x15";
      } else {
         suffix = "_x10";
      }

      return suffix;
   }

   public static short readShort(byte[] bytes) {
      // Little-endian, unlike readInt: bytes[1] is the high byte and carries the sign, while
      // bytes[0] is unsigned. Example: {0x34, 0x12} gives 0x1234, and {0x00, 0xFF} gives -256.
      return (short)((bytes[1] << 8) + (255 & bytes[0]));
   }

   /**
    * Same computation as getGameScale, so the two always agree.
    */
   public static float getUiScale() {
      Graphics graphics = Gdx.graphics;
      float ratio = (float) ((AndroidGraphics) graphics).getHeight() / ((AndroidGraphics) graphics).getWidth();
      float size;
      float reference;
      if (ratio >= 1.6666666F) {
         size = ((AndroidGraphics) graphics).getWidth();
         reference = 480.0F;
      } else {
         size = ((AndroidGraphics) graphics).getHeight();
         reference = 800.0F;
      }

      return size / reference;
   }

   public static Actor withClickAction(Actor actor, final Runnable action) {
      // Every earlier listener is removed first, so only the press, sound and action listeners
      // remain. The centre origin makes any scaling pivot on the actor's middle.
      actor.clearListeners();
      actor.setOrigin(Align.center);
      actor.addListener(new PressShrinkListener());
      actor.addListener(new SoundClickListener());
      actor.addListener(new RunnableClickListener(action));
      return actor;
   }

   public static int readIntAt(byte[] bytes, int offset) {
      // Copies bytes offset to offset + 3 and decodes them big-endian; offset + 3 must lie inside
      // the array.
      byte[] word = new byte[]{bytes[offset], bytes[offset + 1], bytes[offset + 2], bytes[offset + 3]};
      return readInt(word);
   }

   public static Actor withNamedClickAction(Actor actor, String name) {
      // Unlike withClickAction, existing listeners are kept, so calling this twice on one actor
      // adds each listener twice.
      actor.addListener(new PressShrinkListener());
      actor.addListener(new SoundClickListener());
      actor.addListener(new ButtonAnalyticsListener(name));
      return actor;
   }

   public static String addResolutionSuffix(String name) {
      // Example: prop_box at scale 2.25 becomes prop_box_x20.
      StringBuilder builder = (new StringBuilder(name)).append(getResolutionSuffix());
      return builder.toString();
   }

   public static Actor withResetAction(Actor actor) {
      actor.clearListeners();
      // 18 is the key initResources maps to click_locked.mp3, and clearing first removes any
      // earlier click action.
      actor.addListener(new SoundClickListener(18));
      return actor;
   }

   public static Actor createButton(String regionName, String buttonName, float scale, Runnable action) {
      GameContext game = GameContext.instance;
      // The region comes from the ui atlas. Scaling.stretch makes the image fill its actor's
      // bounds, and action runs through the CallbackClickListener added after the named click
      // listeners.
      TextureAtlas.AtlasRegion region = game.resourceLoader.getRegion("ui", regionName);
      ScaledRegion drawable = new ScaledRegion(region, scale);
      Actor button = new Image(drawable, Scaling.stretch, Align.center);
      button.setOrigin(Align.center);
      withNamedClickAction(button, buttonName);
      CallbackClickListener listener = new CallbackClickListener(action);
      button.addListener(listener);
      return button;
   }

   // Bits 21-25 of the packed value hold the piece type.
   public static int withPieceType(int value, int type) {
      // Mask 0xfc1fffff clears bits 21-25. type is not masked, so only 0-31 stays in its field.
      // Example: type 30 on 0 gives 0x3C00000.
      return value & 0xfc1fffff | type << 21;
   }

   /**
    * Fisher-Yates shuffle in place: each pass swaps the last unshuffled slot with a random slot at
    * or before it. Arrays of length 0 or 1 are left as they are. Example for length 3: slot 2
    * swaps with random.nextInt(3), then slot 1 with random.nextInt(2).
    */
   public static void shuffle(int[] values, Random random) {
      for (int length = values.length; length > 1; length--) {
         int last = length - 1;
         int picked = random.nextInt(length);
         int swapped = values[last];
         values[last] = values[picked];
         values[picked] = swapped;
      }
   }

   /**
    * Checks a SHA1withRSA signature over signedData against a Base64 X.509 RSA public key. It
    * returns false for empty input, an undecodable signature, a key rejected at verify time or a
    * failed check. It throws IOException for an invalid key spec and RuntimeException if the
    * platform lacks RSA or SHA1withRSA.
    */
   public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
      if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(signature)) {
         PublicKey key;
         try {
            // Flag 0 is Base64.DEFAULT. An IllegalArgumentException from decoding the key is not
            // caught here and reaches the caller.
            byte[] decodedKey = Base64.decode(base64PublicKey, 0);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodedKey);
            key = keyFactory.generatePublic(keySpec);
         } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
         } catch (InvalidKeySpecException e) {
            String message = "Invalid key specification: " + e;
            BillingHelper.logWarn("IABUtil/Security", message);
            throw new IOException(message);
         }

         byte[] signatureBytes;
         try {
            signatureBytes = Base64.decode(signature, 0);
         } catch (IllegalArgumentException e) {
            BillingHelper.logWarn("IABUtil/Security", "Base64 decoding failed.");
            return false;
         }

         try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // getBytes uses the platform default charset, so the bytes checked must match the
            // bytes that were signed.
            verifier.update(signedData.getBytes());
            if (verifier.verify(signatureBytes)) {
               return true;
            } else {
               BillingHelper.logWarn("IABUtil/Security", "Signature verification failed.");
               return false;
            }
         } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
         } catch (InvalidKeyException e) {
            BillingHelper.logWarn("IABUtil/Security", "Invalid key specification.");
            return false;
         } catch (SignatureException e) {
            BillingHelper.logWarn("IABUtil/Security", "Signature exception.");
            return false;
         }
      } else {
         BillingHelper.logWarn("IABUtil/Security", "Purchase verification failed: missing data.");
         return false;
      }
   }

   // The static atlas and the 2x2 barrel regions of the merged helper; initResources fills them.
   public static TextureAtlas atlas;
   /**
    * Filled from the in_game_bonus atlas, and null until initResources runs.
    */
   public static TextureRegion barrelBackground;
   public static TextureRegion barrelItem;
   public static TextureRegion barrelFlyingItem;
   public static TextureRegion barrelShard;

   // A linked tile is complete once no cover (bits 0-1) is left on it.
   public static boolean isLinkComplete(int connections) {
      // Example: 0x04 has bits 0-1 clear and counts as complete; 0x05 does not.
      return (connections & 3) == 0;
   }

   // Link shapes 4, 8, 12 and 16 start a tile of one, 2x2, 1x2 or 3x3 cells.
   public static boolean isTileOrigin(int connections) {
      // shape is the 5-bit field 0-31 from bits 2-6. The test accepts every non-zero multiple of
      // 4, so 20, 24 and 28 pass as well. Example: 0x30 gives 12, an origin, while 0x14 gives 5,
      // which is not.
      int shape = (connections & 0x7c) >> 2;
      return shape != 0 && shape % 4 == 0;
   }

   public static boolean isSpecial(Tile tile) {
      return tile.behavior != null;
   }

   public static boolean reactsToNeighbors(Tile tile) {
      return tile.state != 0;
   }

   // Prop goals 8-14 are the colored boxes: one indexed region, and one shared "collect" goal (15).
   public static boolean isColoredBox(int id) {
      return id >= 8 && id <= 14;
   }

   public static int coloredBoxIndex(int id) {
      // Maps 8-14 to 0-6, the slots of the colored box arrays filled in initResources. Input
      // outside 8-14 is not checked.
      return id - 8;
   }

   public static boolean hasPairedKind(int kind) {
      return isColoredBox(kind);
   }

   public static int pairedKind(int kind) {
      // Ignores kind and returns 15 for every input, including kinds that hasPairedKind rejects.
      return 15;
   }
}
