/*
 * Enumerates tile kinds: jewelEmpty and the jewel colours first, then border and the special tiles
 * such as stars, boxes, balloons and chests.
 */
package game.board.types;

public enum TileType {
	jewelEmpty,
	jewelYellow,
	jewelPink,
	jewelPurple,
	jewelBlue,
	jewelGreen,
	jewelRed,
	jewelViolet,

	border,

	superJewel,
	purpleStar,
	yellowStar,
	box1,
	box2,
	box3,
	jewelRandom,
	chest,
	balloon,
	boxPink,
	boxYellow,
	boxBlue,
	boxGreen,
	boxRed,
	boxPurple,
	boxViolet,
	shield,
	balloon_cl,
	balloon_x2,
	balloon_dm,
	diamond_bag,
	barrels,
	books_shelf,
	sideAffectColorable;
}
