package playback

/** The book reader's hold on the content database: [provider] is the database's holder (app.data.dao.AppDatabaseHolder), whose database the chapter is read from. */
class Codec(val provider: Any)
