// Stand-in for Firebase (firebase-common): the Firebase entry object that the product extensions hang off.
package com.google.firebase

object Firebase
