/*
 * Abstract base that adds nothing to FileSource and passes its file straight up.
 */
package app.io;

import java.io.File;

public abstract class FileBackedSource extends FileSource {
    public FileBackedSource(File file) {
        super(file);
    }
}
