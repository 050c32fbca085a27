package app.data.repository

import app.data.dao.UserLocalDao

/** The book search's chapter index in the user database: MonthListSaver writes the chapters' names through [searchDao]. */
class Codec(val searchDao: UserLocalDao)
