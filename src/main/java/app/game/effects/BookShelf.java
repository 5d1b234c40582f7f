/*
 * A poolable particle holding a row of books: setBooks keeps the given array and puts book i at x
 * = 20i + 9.5, y = 11, so the third book sits at 49.5; reset clears both fields.
 */
package app.game.effects;

import app.game.board.effect.Particle;
import com.badlogic.gdx.utils.Pool;

public class BookShelf extends Particle implements Pool.Poolable {
    
    public static int[] defaultBookTypes = new int[]{0,1,2,3,4};
    public int bookCount;
    public Book[] books;
    
    public boolean hasBookOfType(int type) {
        for (Book book : books) {
            // Null slots are skipped, so an array with no non-null book gives false.
            if (book != null) {
                // type 7 matches any tile
                if (book.type == type || type == 7) {
                    return true;
                }
            }
        }
        return false;
    }
    
    public void setBooks(Book[] newBooks) {
        bookCount = newBooks.length;
        books = newBooks;
        for (int i = 0; i < bookCount; i++) {
            books[i].x = (i * 20f) + 9.5f;
            books[i].y = 11;
        }
    }
    
    @Override
    public void reset() {
        bookCount = 0;
        books = null;
    }
}
