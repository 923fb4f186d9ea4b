/*
 * Abstract JSON model base for shape styles. getTitle checks the runtime subclass and returns the
 * TextSource held by the rounded, circle or oval variant.
 */
package app.ui2;

import model.JsonModel;

public abstract class ShapeStyle implements JsonModel {
    public static final ShapeConverters ADAPTER = new ShapeConverters(5, 0);

    public final TextSource getTitle() {
        TextSource textSource;
        if (this instanceof RoundedShapeStyle) {
            textSource = ((RoundedShapeStyle) this).value;
        } else if (this instanceof CircleShapeStyle) {
            textSource = ((CircleShapeStyle) this).value;
        } else if (this instanceof OvalShapeStyle) {
            textSource = ((OvalShapeStyle) this).value;
        } else {
            // Any other subclass makes getTitle throw rather than return null.
            throw new androidx.fragment.app.z_2();
        }
        return textSource;
    }
}
