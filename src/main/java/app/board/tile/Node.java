/*
 * An Effect with three child slots and marker flags. Bit 0 of flags is the mark. findMarked
 * returns this node if marked, otherwise the first marked child, looking only one level down.
 */
package app.board.tile;

/**
 * An Effect linked to three other nodes, carrying marker flags.
 */
public abstract class Node extends Effect {
	
	public int flags = 0;

	public Node[] children = new Node[3];


	public void setChildren(Node child1, Node child2, Node child3){
		children[0] = child1;
		children[1] = child2;
		children[2] = child3;
	}
	
	public Node findMarked() {
		if(isMarked())
			return this;
		else{
			for (int i = 0; i < children.length; i++) {
				// All three children must be set before this loop runs on an unmarked node, since
				// each slot is dereferenced.
				if(children[i].isMarked())
					return children[i];
			}
			return null;
		}
	}
	
	public boolean isMarked(){
		return (flags & 0x01) != 0;
	}
	
}
